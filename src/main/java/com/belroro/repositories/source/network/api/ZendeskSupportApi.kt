package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.ZendeskSupportRequest
import com.belroro.repositories.models.ZendeskTicketResponse
import com.belroro.repositories.models.ZendeskUploadResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The older support screen's help-desk calls, on the same help-desk client as [SupportApi]
 * (NetworkServiceModule.ZENDESK). No caller or constant names paths of their own, so both go to
 * the help desk's ticket endpoint that [SupportApi] uses.
 */
interface ZendeskSupportApi {

    /**
     * Uploads one file; the answer's upload token is then named by the ticket.
     */
    @POST("create/ticket/")
    suspend fun uploadAttachment(
        @Query("filename") fileName: String,
        @Body file: RequestBody
    ): Response<ZendeskUploadResponse>

    @POST("create/ticket/")
    suspend fun createTicket(
        @Body request: ZendeskSupportRequest
    ): Response<ZendeskTicketResponse>
}
