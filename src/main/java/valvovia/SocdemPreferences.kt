package valvovia

internal object SocdemPreferences {
	lateinit var secondaryPreferences: SharedPrefsStorage
	lateinit var primaryPreferences: SharedPrefsStorage
	lateinit var socdemPreferencesHelper: SharedPrefsStorage
	lateinit var adsPreferences: SharedPrefsStorage
	/**
	 * Throws if socdemPreferencesHelper is read before it is assigned; null when the key is unset.
	 */
	fun read(key: String): String? {
		return socdemPreferencesHelper.getString(key)
	}

}
