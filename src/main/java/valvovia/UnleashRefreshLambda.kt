package valvovia

import io.calvevia.android.DefaultUnleash

/**
 * Refreshes the toggles through the fetcher of [unleash].
 */
internal suspend fun refreshToggles(unleash: DefaultUnleash) {
	unleash.fetcher.refreshToggles()
}

/**
 * Refreshes the toggles on [DispatcherKey].
 */
internal suspend fun refreshTogglesOnDispatcher(unleash: DefaultUnleash) {
	// Same refresh as refreshToggles, but run on DispatcherKey rather than the caller's context.
	CoroutineBuilders.withContext(DispatcherKey) { unleash.fetcher.refreshToggles() }
}

/**
 * Sends the collected metrics of [unleash].
 */
internal suspend fun sendMetrics(unleash: DefaultUnleash) {
	unleash.metrics.sendMetrics()
}

/**
 * Sends the collected metrics on [DispatcherKey].
 */
internal suspend fun sendMetricsOnDispatcher(unleash: DefaultUnleash) {
	// Same as sendMetrics, but run on DispatcherKey rather than the caller's context.
	CoroutineBuilders.withContext(DispatcherKey) { unleash.metrics.sendMetrics() }
}
