/*
 * Declares a single Retrofit endpoint that posts an EventManagerRequest as the request body to a
 * versioned event-manager path. It returns the EventManagerResponse wrapped in ApiResult.
 */
package com.belroro.core.network.impl.internal.datasource.eventmanager

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import valvovia.EventManagerRequest
import valvovia.EventManagerResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface EventManagerDataSource {
    @POST("event-manager/v8/events")
    suspend fun sendEvent(
        @Body event: EventManagerRequest,
    ): ApiResult<EventManagerResponse, DefaultApiError>
}
