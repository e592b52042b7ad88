/*
 * Serves as both producer and consumer over one SingleLiveEvent, so whatever is posted through
 * events is what eventSource delivers.
 */
package com.belroro.utils

internal class AnalyticsEventObserver: AnalyticsEventProducer, AnalyticsEventConsumer {
    /**
     * Private and never reassigned, so both getters always return this same instance.
     */
    private val liveEvents: SingleLiveEvent<AnalyticsEventTuple> =
        SingleLiveEvent()

    override val events: SingleLiveEvent<AnalyticsEventTuple>
        get() = liveEvents

    override val eventSource: SingleLiveEvent<AnalyticsEventTuple>
        get() = liveEvents
}
