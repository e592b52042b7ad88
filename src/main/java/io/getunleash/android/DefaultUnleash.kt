package io.getunleash.android

import android.content.Context
import android.util.Log
import io.getunleash.android.backup.LocalBackup
import io.getunleash.android.cache.ObservableCache
import io.getunleash.android.data.ImpressionEvent
import io.getunleash.android.data.Toggle
import io.getunleash.android.data.UnleashContext
import io.getunleash.android.data.Variant
import io.getunleash.android.metrics.MetricsReporter
import io.getunleash.android.polling.UnleashFetcher
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

/**
 * The feature-toggle client: after [start] it loads the last toggles from disc, polls the
 * frontend API every polling interval, keeps the answer in [cache] (and on disc), sends usage
 * metrics every metrics interval, and answers [isEnabled] / [getVariant] from the cache.
 */
public class DefaultUnleash(
    context: Context,
    private val config: UnleashConfig,
    unleashContext: UnleashContext = UnleashContext(),
    httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(2, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build(),
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val started = AtomicBoolean(false)
    private val backup = LocalBackup(File(context.applicationContext.cacheDir, "unleash_backup"))

    public val unleashContextState: MutableStateFlow<UnleashContext> = MutableStateFlow(unleashContext)
    /** True once the cache holds toggles (from the server or the backup). */
    public val ready: AtomicBoolean = AtomicBoolean(false)
    public val cache: ObservableCache = ObservableCache()
    public val fetcher: UnleashFetcher = UnleashFetcher(config, httpClient, unleashContextState, cache)
    public val metrics: MetricsReporter = MetricsReporter(config, httpClient)
    public val impressionEventsFlow: MutableSharedFlow<ImpressionEvent> = MutableSharedFlow(
        extraBufferCapacity = 1000,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Starts the backup, polling and metrics jobs; later calls do nothing. */
    public fun start() {
        if (!started.compareAndSet(false, true)) return
        scope.launch {
            cache.getUpdatesFlow().collect { state ->
                if (ready.compareAndSet(false, true)) Log.d(TAG, "Unleash state changed to ready")
                backup.writeToDisc(state)
            }
        }
        scope.launch {
            // The backup is read before the first fetch, so it never replaces fresher state.
            val context = unleashContextState.value
            backup.loadFromDisc(context)?.let { state ->
                if (!ready.get()) {
                    Log.i(TAG, "Loaded state from backup for $context")
                    cache.write(state)
                }
            }
            while (isActive) {
                fetcher.refreshToggles()
                delay(config.pollingStrategy.interval)
            }
        }
        scope.launch {
            while (isActive) {
                delay(config.metricsStrategy.interval)
                metrics.sendMetrics()
            }
        }
    }

    public fun isEnabled(toggleName: String, defaultValue: Boolean = false): Boolean {
        val toggle = cache.get(toggleName)
        val enabled = toggle?.enabled ?: defaultValue
        metrics.log(toggleName, enabled)
        impression(toggle, toggleName, enabled, "isEnabled", null)
        return enabled
    }

    public fun getVariant(toggleName: String, defaultValue: Variant = Variant.DISABLED): Variant {
        val toggle = cache.get(toggleName)
        val enabled = toggle?.enabled == true
        val variant = if (toggle != null && enabled) toggle.variant else defaultValue
        metrics.log(toggleName, enabled, variant.name)
        impression(toggle, toggleName, enabled, "getVariant", variant.name)
        return variant
    }

    /** Fetches the toggles now, blocking the caller until the fetch is done. */
    public fun refreshTogglesNow() {
        runBlocking { fetcher.refreshToggles() }
    }

    /** Stops polling and metrics. */
    public fun close() {
        scope.cancel()
    }

    private fun impression(toggle: Toggle?, name: String, enabled: Boolean, type: String, variant: String?) {
        if (toggle?.impressionData == true) {
            impressionEventsFlow.tryEmit(ImpressionEvent(name, enabled, unleashContextState.value, type, variant))
        }
    }

    private companion object {
        const val TAG = "Unleash"
    }
}
