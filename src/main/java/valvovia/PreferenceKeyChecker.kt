package valvovia

import android.content.Context
import android.content.SharedPreferences

class PreferenceKeyChecker(
    private val context: Context,

    private val prefsName: String,

    keys: Set<String>,

    private val predicate: suspend (Any?) -> Boolean,

    private val fallback: suspend (SharedPreferences, Any?) -> Any?,

) {
    private val prefs: Lazy<SharedPreferences> =
        lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    // null means that any stored preference counts
    val keys: LinkedHashSet<String>? =
        if (keys === ALL_KEYS) null else keys.toCollection(LinkedHashSet())

    suspend fun hasAnyKey(input: Any?): Boolean {
        // The predicate is checked first; when it rejects the input, the preferences are never
        // loaded.
        if (!predicate(input)) return false

        val targetKeys = keys
        val targetPrefs = prefs.value
        return if (targetKeys == null) {
            targetPrefs.all.isNotEmpty()
        } else if (targetKeys.isEmpty()) {
            false
        } else {
            targetKeys.any { targetPrefs.contains(it) }
        }
    }

    companion object {
        /**
         * Passed as keys to mean every stored preference (datastore's MIGRATE_ALL_KEYS); it is
         * told apart by identity, never by content.
         */
        @JvmField
        val ALL_KEYS: Set<String> = LinkedHashSet()
    }
}
