/*
 * Probes URLs with blocking OkHttp GET calls and tracks each in-flight call so that cancelAll can
 * abort them from another thread.
 */
package valvovia

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Checks reachability of provided URLs using the supplied [client].
 */
class UrlChecker(val client: OkHttpClient) : FeatureMarker {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    var job: Job? = null
    val activeCalls = CopyOnWriteArrayList<Call>()

    /**
     * Returns `true` if a request to [url] completes with any response, `false` if it fails.
     */
    fun checkUrl(url: String): Boolean {
        var call: Call? = null
        try {
            val request = Request.Builder().url(url).get().build()
            call = client.newCall(request)
            // Registered before execute so cancelAll can reach it; the finally block removes it on
            // every exit path.
            activeCalls.add(call)
            // Any status, including 4xx and 5xx, counts as reachable; use closes the response
            // body.
            call.execute().use { response ->
                response.code
            }
            return true
        } catch (e: Exception) {
            return false
        } finally {
            // call is still null when building the Request throws on a malformed URL; removing
            // null only returns false.
            activeCalls.remove(call)
        }
    }

    fun cancelAll() {
        job?.cancel(null)
        // A cancelled call makes its blocked execute throw, so each such checkUrl returns false.
        activeCalls.forEach { it.cancel() }
        activeCalls.clear()
        job = null
    }

    companion object {
        const val UNSET = 0
    }
}
