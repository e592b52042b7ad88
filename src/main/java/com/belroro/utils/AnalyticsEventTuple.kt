/*
 * Pairs an analytics payload event with a page tag string.
 */
package com.belroro.utils

import com.belroro.repositories.models.AnalyticsPayloadEvent

internal data class AnalyticsEventTuple(
    val event: AnalyticsPayloadEvent.EventPayload,
    val pageTag: String
)
