/*
 * Declares the contract for sending an event request and receiving a wrapped response or error.
 */
package com.belroro.repositories.eventmanager

import com.belroro.repositories.Result
import com.belroro.repositories.eventmanager.models.EventManagerRequest
import com.belroro.repositories.eventmanager.models.EventManagerResponse

interface EventManagerRepository {
    suspend fun sendEvent(emEventRequest: EventManagerRequest): Result<EventManagerResponse>
}
