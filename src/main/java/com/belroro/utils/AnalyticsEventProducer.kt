/*
 * Write-side view of the event stream, which AnalyticsEventObserver shares with its consumer view.
 */
package com.belroro.utils

internal interface AnalyticsEventProducer {
    val events: SingleLiveEvent<AnalyticsEventTuple>
}
