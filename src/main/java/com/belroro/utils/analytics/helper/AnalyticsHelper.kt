/*
 * Declares the analytics tracking contract: start, stop and trackEvent, which takes its meta as a
 * lambda so the map is built only when the caller needs it.
 */
package com.belroro.utils.analytics.helper

import com.belroro.utils.analytics.models.AnalyticsAction
import timber.log.Timber

interface AnalyticsHelper {
    fun startTracking()
    fun stopTracking()
    fun trackEvent(
        action: AnalyticsAction,
        urlPath: String,
        rawMeta: () -> Map<String, Any?>
    )

    companion object {
        // Shortcut for events with no extra meta, since the lambda always returns an empty map.
        fun AnalyticsHelper.trackEventWithDefaultMeta(action: AnalyticsAction, urlPath: String) {
            trackEvent(action, urlPath) {
                mapOf()
            }
        }

        fun log(message: String) {
            Timber.tag("Analytics").d(message)
        }
    }
}
