/*
 * Posts events to a single event-manager endpoint through two methods that differ only in request
 * and response types.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.eventmanager.models.EventManagerRequest
import com.belroro.repositories.eventmanager.models.EventManagerResponse
import com.belroro.repositories.models.RetentionEvent
import com.belroro.repositories.models.RetentionEventRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EventManagerApi {

    @POST("event-manager/v8/events")
    suspend fun sendEvent(@Body event: EventManagerRequest): Response<EventManagerResponse>

    /**
     * Uses the same URL as sendEvent; only the RetentionEventRequest body and the RetentionEvent
     * response type differ.
     */
    @POST("event-manager/v8/events")
    suspend fun sendPromoEvent(@Body event: RetentionEventRequest): Response<RetentionEvent>
}
