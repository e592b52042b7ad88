package valvovia

import android.content.Context
import android.content.SharedPreferences

class PreferenceKeyChecker(
    private val context: Context,

    private val prefsName: String,

    keys: Set<String>,

    private val predicate: SuspendLambdaHolder,

    private val fallback: MergeStateSuspendLambda,

) {
    private val prefs: Lazy<SharedPreferences> =
        lazy(SharedPrefsFactory(context, prefsName, 1))

    // null means that any stored preference counts
    val keys: LinkedHashSet<String>? =
        if (keys === DefaultRegistry.ALL_KEYS) null else keys.toCollection(LinkedHashSet())

    suspend fun hasAnyKey(input: Any?): Boolean {
        // The predicate is checked first; when it rejects the input, the preferences are never
        // loaded.
        if (!(predicate.invoke(input) as Boolean)) return false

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
}
