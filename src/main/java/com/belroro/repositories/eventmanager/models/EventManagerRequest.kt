/*
 * Request body for the event call; product ids serialize under the key products, and EMPTY holds
 * every default.
 */
package com.belroro.repositories.eventmanager.models

import com.squareup.moshi.Json

data class EventManagerRequest(
    val eventType: EmEventRequest = EmEventRequest.UNKNOWN,
    @Json(name = "products") val productIds: List<Long> = listOf(),
) {
    companion object {
        val EMPTY = EventManagerRequest()
    }
}
