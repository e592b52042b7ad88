/*
 * Declares the single Retrofit call that posts an EventManagerRequestApi as the JSON body and
 * returns EventManagerResponseApi or DefaultApiError.
 */
package ru.obverix.core.network.impl.internal.datasource.eventmanager

import valvovia.t30
import retrofit2.http.Body
import retrofit2.http.POST
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.eventmanager.EventManagerRequestApi
import ru.obverix.core.network.api.models.eventmanager.EventManagerResponseApi

interface EventManagerApi {

    @POST("event-manager/v8/events")
    suspend fun sendEvent(@Body event: EventManagerRequestApi): t30<EventManagerResponseApi, DefaultApiError>

}
