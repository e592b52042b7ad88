/*
 * Process-wide holder for seven preference stores that must be assigned before first use, else
 * lateinit access throws; getSocdemValue reads a string from the socdem store, null when absent.
 */
package ru.welsavia.channelone.tv1player.util

object PreferencesManager {
	lateinit var primaryPreferencesHelper: PreferencesHelperImpl
	lateinit var userPreferencesHelper: PreferencesHelperImpl
	lateinit var socdemPreferencesHelper: PreferencesHelperImpl
	lateinit var cachePreferencesHelper: PreferencesHelperImpl
	lateinit var qualityPreferencesHelper: PreferencesHelperImpl
	lateinit var trackerPreferencesHelper: PreferencesHelperImpl
	lateinit var adfoxPreferencesHelper: PreferencesHelperImpl

	fun getSocdemValue(key: String): String? = socdemPreferencesHelper.let {
		return it.let {
			it.preferences.getString(key, null)
		}
	}
}
