/*
 * Declares how retention events are sent, how the current retention banner is exposed as
 * observable data, and how that banner is refreshed from an app-open event.
 */
package com.belroro.repositories.events

import com.belroro.repositories.Result
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.RetentionEvent
import com.belroro.repositories.models.RetentionEventRequest
import com.belroro.repositories.models.UserOpenApp
import com.belroro.utils.MutableSafeLiveData

interface EventManagerRepository {

    suspend fun sendRetentionEvent(request: RetentionEventRequest): Result<RetentionEvent>

    fun getRetentionBanner(): MutableSafeLiveData<GeneralLines.RetentionUserBanner>

    /**
     * Takes a UserOpenApp, which the implementation passes straight to sendRetentionEvent as the
     * request.
     */
    suspend fun refreshRetentionBanner(app: UserOpenApp)
}
