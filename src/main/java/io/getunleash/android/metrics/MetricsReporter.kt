/*
 * Keeps yes, no and variant counts per toggle in memory and posts them as timed buckets. log adds
 * to the current map under lock. sendMetrics swaps the map and its start time out under the same
 * lock, so checks logged during an upload fall into the next bucket. It then builds the body and
 * posts it on the IO dispatcher; a failed post is only logged, and its counts are gone.
 */
package io.getunleash.android.metrics

import android.util.Log
import io.getunleash.android.UnleashConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Counts toggle checks (yes/no, and variants) and posts each bucket to the frontend API's
 * client/metrics endpoint.
 */
public class MetricsReporter(
    private val config: UnleashConfig,
    private val httpClient: OkHttpClient,
) {
    private class Counts {
        var yes = 0
        var no = 0
        val variants = HashMap<String, Int>()
    }

    /**
     * One random id per reporter, sent with every bucket.
     */
    private val instanceId = UUID.randomUUID().toString()
    private val lock = Any()
    private var bucketStart = Date()
    private var toggles = HashMap<String, Counts>()

    public fun log(featureName: String, enabled: Boolean, variant: String? = null) {
        synchronized(lock) {
            val counts = toggles.getOrPut(featureName) { Counts() }
            // Each check adds to yes or no, and a variant name also gets its own tally, so two
            // checks with "blue" give variants {blue: 2}.
            if (enabled) counts.yes++ else counts.no++
            if (variant != null) counts.variants[variant] = (counts.variants[variant] ?: 0) + 1
        }
    }

    public suspend fun sendMetrics() {
        val start: Date
        val bucket: Map<String, Counts>
        synchronized(lock) {
            // With nothing logged since the last send, no request is made and the bucket start is
            // kept.
            if (toggles.isEmpty()) return
            start = bucketStart
            bucket = toggles
            bucketStart = Date()
            // A new map replaces the old one instead of clearing it, because bucket still refers
            // to the old map while it is serialized outside the lock.
            toggles = HashMap()
        }
        val json = JSONObject()
        for ((name, counts) in bucket) {
            json.put(name, JSONObject().put("yes", counts.yes).put("no", counts.no).put("variants", JSONObject(counts.variants)))
        }
        val body = JSONObject()
            .put("appName", config.appName)
            .put("instanceId", instanceId)
            .put("bucket", JSONObject().put("start", format(start)).put("stop", format(Date())).put("toggles", json))
            .toString()
        val request = Request.Builder()
            .url(config.proxyUrl.toHttpUrl().newBuilder().addPathSegments("client/metrics").build())
            .header("Authorization", config.clientKey)
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        withContext(Dispatchers.IO) {
            try {
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) Log.w(TAG, "Metrics rejected with code ${response.code}")
                }
            } catch (e: Exception) {
                Log.w(TAG, "Failed to send metrics", e)
            }
        }
    }

    /**
     * Builds a new formatter for each call, in UTC with a literal Z, so no formatter is shared
     * between threads.
     */
    private fun format(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)

    private companion object {
        const val TAG = "MetricsReporter"
    }
}
