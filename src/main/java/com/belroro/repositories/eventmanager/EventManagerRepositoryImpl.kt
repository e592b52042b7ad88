/*
 * Sends an event request through the injected API and wraps the outcome. Success pairs the body
 * with a null error. A failure pairs the empty response with the caught throwable.
 */
package com.belroro.repositories.eventmanager

import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.eventmanager.models.EventManagerRequest
import com.belroro.repositories.eventmanager.models.EventManagerResponse
import com.belroro.repositories.source.network.api.EventManagerApi
import javax.inject.Inject
import timber.log.Timber

class EventManagerRepositoryImpl @Inject constructor(
    private val api: EventManagerApi
) : EventManagerRepository {
    override suspend fun sendEvent(emEventRequest: EventManagerRequest): Result<EventManagerResponse> {
        // Returned together with the error when the call fails
        val fallback = EventManagerResponse.EMPTY
        // Anything thrown by the call or by getBodyOrThrow is logged and folded into the result,
        // so callers inspect the second value instead of catching.
        return try {
            val response = api.sendEvent(emEventRequest)
                .getBodyOrThrow()
            Result(response, null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(fallback, e)
        }
    }
}
