/*
 * Posts a support request whose body the caller has already built as an OkHttp RequestBody, and
 * returns the ticket response wrapped in Response.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.UsedeskTicketResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SupportApi {

    @POST("create/ticket/")
    suspend fun sendMessageToSupport(
       @Body userData: RequestBody
    ): Response<UsedeskTicketResponse>

}
