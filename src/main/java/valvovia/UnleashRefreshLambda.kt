package valvovia

import io.getunleash.android.DefaultUnleash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the toggles through the fetcher of [unleash].
 */
internal suspend fun refreshToggles(unleash: DefaultUnleash) {
	unleash.fetcher.refreshToggles()
}

/**
 * Refreshes the toggles on the IO dispatcher.
 */
internal suspend fun refreshTogglesOnDispatcher(unleash: DefaultUnleash) {
	// Same refresh as refreshToggles, but run on the IO dispatcher rather than the caller's context.
	withContext(Dispatchers.IO) { unleash.fetcher.refreshToggles() }
}

/**
 * Sends the collected metrics of [unleash].
 */
internal suspend fun sendMetrics(unleash: DefaultUnleash) {
	unleash.metrics.sendMetrics()
}

/**
 * Sends the collected metrics on the IO dispatcher.
 */
internal suspend fun sendMetricsOnDispatcher(unleash: DefaultUnleash) {
	// Same as sendMetrics, but run on the IO dispatcher rather than the caller's context.
	withContext(Dispatchers.IO) { unleash.metrics.sendMetrics() }
}
