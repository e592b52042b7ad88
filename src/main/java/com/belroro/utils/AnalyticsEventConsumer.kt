/*
 * Exposes the shared stream of analytics event tuples for reading.
 */
package com.belroro.utils

internal interface AnalyticsEventConsumer {
    val eventSource: SingleLiveEvent<AnalyticsEventTuple>
}
