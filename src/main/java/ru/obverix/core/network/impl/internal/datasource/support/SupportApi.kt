/*
 * Declares one endpoint that posts a prebuilt request body to create a support ticket and returns
 * its parsed response as an ApiResult.
 */
package ru.obverix.core.network.impl.internal.datasource.support

import valvovia.ApiResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.support.UsedeskTicketResponseApi

internal interface SupportApi {
    @POST("create/ticket/")
    suspend fun sendMessageToSupport(@Body userData: RequestBody): ApiResult<UsedeskTicketResponseApi, DefaultApiError>
}
