/*
 * Contract for sending a support request with an attached file URI, and for observing the time of
 * the latest complaint as a flow of Long values.
 */
package com.belroro.repositories.support

import android.net.Uri
import com.belroro.repositories.Result
import com.belroro.repositories.models.UsedeskSupportRequest
import com.belroro.repositories.models.UsedeskTicketResponse
import kotlinx.coroutines.flow.Flow

interface SupportRepository {
    suspend fun sendMessage(request: UsedeskSupportRequest, uri: Uri): Result<UsedeskTicketResponse>
    fun getLatestComplaintTime(): Flow<Long>
}
