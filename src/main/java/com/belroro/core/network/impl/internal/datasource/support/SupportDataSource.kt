/*
 * Retrofit endpoint that creates a support ticket from a request body prepared by the caller.
 */
package com.belroro.core.network.impl.internal.datasource.support

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import ru.obverix.core.network.api.models.support.UsedeskTicketResponseApi
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SupportDataSource {
    /**
     * The RequestBody is posted unchanged, so the caller sets its content and content type.
     */
    @POST("create/ticket/")
    suspend fun sendMessageToSupport(
        @Body userData: RequestBody
    ): ApiResult<UsedeskTicketResponseApi, DefaultApiError>
}
