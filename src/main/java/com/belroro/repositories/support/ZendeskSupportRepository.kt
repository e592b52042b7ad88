/*
 * Builds the help-desk API on first use from the injected factory. Each call runs inside a try,
 * and any Throwable becomes a logged Result paired with the model's EMPTY value. uploadAttachment
 * reads the whole file through the content resolver before sending it. createTicket posts the
 * request as the caller built it.
 */
package com.belroro.repositories.support

import android.content.ContentResolver
import android.net.Uri
import com.belroro.di.NetworkServiceModule
import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.models.ZendeskSupportRequest
import com.belroro.repositories.models.ZendeskTicketResponse
import com.belroro.repositories.models.ZendeskUploadResponse
import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.ZendeskSupportApi
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * The older support screen's help-desk tickets: an attachment is uploaded first, and the ticket
 * then names the upload's token. As in [SupportRepositoryImpl], failures never propagate: the
 * result carries the error beside an empty answer.
 */
class ZendeskSupportRepository @Inject constructor(
    private val contentResolver: ContentResolver,
    @Named(NetworkServiceModule.ZENDESK) private val networkApiFactory: NetworkApiFactory
) {
    /**
     * Lazy, so the Retrofit client is only built when the first call is made.
     */
    private val api: ZendeskSupportApi by lazy {
        networkApiFactory.createRetrofit().create(ZendeskSupportApi::class.java)
    }

    suspend fun uploadAttachment(fileName: String, uri: Uri?): Result<ZendeskUploadResponse> {
        return try {
            // A null uri fails here, with the file name in the message, and ends as an error
            // result.
            val fileUri = requireNotNull(uri) { "No content uri for $fileName" }
            // The whole stream is read into one array. A null stream from the resolver is turned
            // into an IllegalArgumentException.
            val bytes = contentResolver.openInputStream(fileUri)?.use { it.readBytes() }
                ?: throw IllegalArgumentException("Can't read $fileUri")
            // If the type is unknown or cannot be parsed, the media type is null and the body is
            // sent without one.
            val body = bytes.toRequestBody(contentResolver.getType(fileUri)?.toMediaTypeOrNull())
            // A throw from the call or from getBodyOrThrow lands in the catch below.
            Result(api.uploadAttachment(fileName, body).getBodyOrThrow<ZendeskUploadResponse>(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            // The error sits beside EMPTY, so callers tell a failure apart by the second field.
            Result(ZendeskUploadResponse.EMPTY, e)
        }
    }

    suspend fun createTicket(request: ZendeskSupportRequest): Result<ZendeskTicketResponse> {
        return try {
            // Same pattern as the upload: a read body is paired with a null error.
            Result(api.createTicket(request).getBodyOrThrow<ZendeskTicketResponse>(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(ZendeskTicketResponse.EMPTY, e)
        }
    }
}
