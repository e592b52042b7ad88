package valvovia

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONArray

/**
 * Reads the hosts stored for [host]; blank entries are skipped, and a missing or blank value gives an empty list.
 */
internal fun learnedHostsLoader(host: String): () -> List<String> = {
    val key = "MBInAppWebViewLearnedHosts.$host"
    val stored = ExceptionGuard.runSafely(null) { PreferencesStore.getString(key) }
        ?.takeUnless { it.isBlank() }
    if (stored != null) {
        // Only the preference read sits inside runSafely, so a stored value that is not a JSON
        // array makes JSONArray throw to the caller.
        val array = JSONArray(stored)
        val hosts = ArrayList<String>()
        for (index in 0 until array.length()) {
            // Blank entries are dropped, so the result never holds an empty host; the rest keep
            // their array order.
            val item = array.optString(index).takeUnless { it.isBlank() }
            if (item != null) {
                hosts.add(item)
            }
        }
        hosts
    } else {
        // A missing or blank stored value gives an empty list rather than null.
        emptyList()
    }
}

/**
 * Stores the host app name.
 */
internal fun hostAppNameSaver(name: String): () -> Unit = {
    ExceptionGuard.runSafely(Unit) { PreferencesStore.put("key_host_app_name", name) }
}

/**
 * Stores the in-app config and starts applying it in the background.
 */
internal fun inAppConfigSaver(config: String): () -> Job = {
    ExceptionGuard.runSafely(Unit) { PreferencesStore.put("IN_APP_CONFIG", config) }
    InAppCoroutines.scope.launch { applyInAppConfig(config) }
}

/**
 * Stores the in-app geo data.
 */
internal fun inAppGeoSaver(geo: String): () -> Unit = {
    ExceptionGuard.runSafely(Unit) { PreferencesStore.put("IN_APP_GEO", geo) }
}

/**
 * Reads a boolean preference, defaulting to true.
 */
internal fun booleanPreferenceReader(key: String): () -> Boolean = {
    AppPreferences.preferences.getBoolean(key, true)
}

/**
 * Reads a long preference, defaulting to 0.
 */
internal fun longPreferenceReader(key: String): () -> Long = {
    AppPreferences.preferences.getLong(key, 0L)
}

/**
 * Tells whether [ttl] is set and longer than zero.
 */
internal fun positiveTtlCheck(ttl: TimeToLive?): () -> Boolean = {
    ttl != null && ttl.toMillis() > 0L
}
