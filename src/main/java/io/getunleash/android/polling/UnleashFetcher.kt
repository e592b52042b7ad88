/*
 * Fetches toggles for whatever context unleashContext holds at call time and reports each outcome
 * on the heartbeat flow. refreshToggles runs on the IO dispatcher behind a mutex, so one fetch
 * runs at a time and etag stays paired with contextForLastFetch. A 2xx answer is parsed into the
 * cache and records its ETag and context, and a 304 leaves the cache as is. Any other code or
 * exception becomes a FAILED event.
 */
package io.getunleash.android.polling

import android.util.Log
import io.getunleash.android.UnleashConfig
import io.getunleash.android.cache.ObservableCache
import io.getunleash.android.data.UnleashContext
import io.getunleash.android.data.UnleashState
import io.getunleash.android.data.parseToggles
import io.getunleash.android.errors.NoBodyException
import io.getunleash.android.events.HeartbeatEvent
import io.getunleash.android.events.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.CoroutineContext

/**
 * Fetches the evaluated toggles for the current context from the frontend API (GET [UnleashConfig.proxyUrl])
 * and writes them to [cache]. Reuses the ETag, so an unchanged answer is a cheap 304.
 */
public class UnleashFetcher(
    private val config: UnleashConfig,
    private val httpClient: OkHttpClient,
    public val unleashContext: StateFlow<UnleashContext>,
    private val cache: ObservableCache,
    public val coroutineContextForContextChange: CoroutineContext = Dispatchers.IO,
) {
    public var contextForLastFetch: UnleashContext? = null
        private set
    private var etag: String? = null
    private val mutex = Mutex()
    /**
     * tryEmit never suspends: up to 5 events wait for slow collectors and then the oldest is
     * dropped, and with no collector an event is lost.
     */
    private val heartbeat = MutableSharedFlow<HeartbeatEvent>(
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    public fun getHeartbeatFlow(): SharedFlow<HeartbeatEvent> = heartbeat

    public suspend fun refreshToggles() {
        withContext(Dispatchers.IO) {
            mutex.withLock { heartbeat.tryEmit(fetch(unleashContext.value)) }
        }
    }

    private fun fetch(context: UnleashContext): HeartbeatEvent {
        val url = config.proxyUrl.toHttpUrl().newBuilder().apply {
            addQueryParameter("appName", config.appName)
            context.userId?.let { addQueryParameter("userId", it) }
            context.sessionId?.let { addQueryParameter("sessionId", it) }
            // Each property becomes its own parameter, so properties {plan: pro} adds
            // properties[plan]=pro.
            context.properties.forEach { (key, value) -> addQueryParameter("properties[$key]", value) }
        }.build()
        val request = Request.Builder()
            .url(url)
            .header("Authorization", config.clientKey)
            .header("Accept", "application/json")
            .apply { if (context == contextForLastFetch) etag?.let { header("If-None-Match", it) } }
            .build()
        return try {
            httpClient.newCall(request).execute().use { response ->
                when {
                    // A 304 is outside OkHttp's 2xx isSuccessful range, so it needs its own
                    // branch. The cache, etag and contextForLastFetch stay unchanged.
                    response.code == 304 -> HeartbeatEvent(Status.NOT_MODIFIED)
                    response.isSuccessful -> {
                        // A 2xx answer without a body becomes a FAILED event through the catch
                        // below.
                        val body = response.body?.string() ?: throw NoBodyException()
                        cache.write(UnleashState(context, parseToggles(body)))
                        // The ETag and context are stored only after parsing and the cache write
                        // succeed. A missing ETag header clears etag.
                        etag = response.header("ETag")
                        contextForLastFetch = context
                        HeartbeatEvent(Status.SUCCESS)
                    }
                    else -> HeartbeatEvent(Status.FAILED, "Unexpected response code ${response.code}")
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to fetch toggles", e)
            HeartbeatEvent(Status.FAILED, e.message)
        }
    }

    private companion object {
        const val TAG = "UnleashFetcher"
    }
}
