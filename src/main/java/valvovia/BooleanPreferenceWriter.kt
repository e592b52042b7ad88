/*
 * Each invocation writes its fixed boolean under its key; apply() saves to disk asynchronously.
 */
package valvovia

class BooleanPreferenceWriter(private val key: String, private val value: Boolean) : () -> Unit {

    override fun invoke() {
        AppPreferences.preferences.edit().putBoolean(key, value).apply()
    }
}
