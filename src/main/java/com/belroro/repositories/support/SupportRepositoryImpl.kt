/*
 * Sends a support request to SupportApi as a multipart form and records when a send succeeded.
 * sendMessage builds the form fields from the request. It also tries to read the file behind the
 * content URI as an extra part. It then posts the form, and only after a body is returned does it
 * store the current epoch milliseconds under LATEST_COMPLAINT_TIME_KEY. getLatestComplaintTime
 * reads that same key as a flow. Failures other than cancellation are logged and returned inside
 * Result instead of thrown.
 */
package com.belroro.repositories.support

import android.content.ContentResolver
import android.net.Uri
import androidx.datastore.preferences.core.longPreferencesKey
import com.belroro.extensions.getBodyOrThrow
import com.belroro.extensions.queryDisplayName
import com.belroro.extensions.querySize
import com.belroro.repositories.Result
import com.belroro.repositories.models.UsedeskSupportRequest
import com.belroro.repositories.models.UsedeskTicketResponse
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.source.network.api.SupportApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

class SupportRepositoryImpl @Inject constructor(
    private val contentResolver: ContentResolver,
    private val supportApi: SupportApi,
    private val dataStoreWrapper: DataStoreWrapper
) : SupportRepository {

    override suspend fun sendMessage(request: UsedeskSupportRequest, uri: Uri): Result<UsedeskTicketResponse> {
        // This fallback body is paired with the error whenever anything below fails.
        val emptyResponse = UsedeskTicketResponse.EMPTY
        return try {
            // The attachment is optional: any failure while reading it just drops it
            val part = try {
                // Uri.EMPTY means no file was chosen, so no part is built.
                if (uri != Uri.EMPTY) {
                    // A missing MIME type or display name throws here, and the inner catch turns
                    // that into a send without the file.
                    val mimeType = contentResolver.getType(uri)
                        ?: throw IllegalArgumentException("Unknown MIME-type for URI: $uri")

                    val fileName = contentResolver.queryDisplayName(uri)
                        ?: throw IllegalArgumentException("Can't resolve file name from URI: $uri")

                    // If the resolver returns no stream, the safe call yields null and the form is
                    // sent without the file.
                    contentResolver.openInputStream(uri)?.use { stream -> stream.run {
                        // The body covers bytes from offset 0 up to the length reported by
                        // querySize, converted to Int.
                        val body = readBytes().toRequestBody(
                            mimeType.toMediaType(),
                            0,
                            contentResolver.querySize(uri).toInt()
                        )

                        close()

                        MultipartBody.Part.createFormData(
                            "files[]",
                            fileName,
                            body
                        )
                    } }
                } else null
            } catch (e: Throwable) {
                null
            }

            val multiPartBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("api_token", request.apiKey)
                .addFormDataPart("client_name", request.name)
                .addFormDataPart("client_email", request.email)
                .addFormDataPart("subject", request.subject)
                .addFormDataPart("message", request.message)
                .apply {
                    // Each list item becomes a pair of indexed fields; for example, the second
                    // item gives lists[1][id] and lists[1][value].
                    request.fields.forEachIndexed { index, item ->
                        addFormDataPart("lists[$index][id]", item.id.toString())
                        addFormDataPart("lists[$index][value]", item.value)
                    }
                }

            if (part != null) multiPartBuilder.addPart(part)

            val multiPart = multiPartBuilder.build()

            val response = supportApi.sendMessageToSupport(multiPart)
                .getBodyOrThrow<UsedeskTicketResponse>()
                .also {
                    // This runs only after getBodyOrThrow returns, so a failed send leaves the
                    // stored time unchanged.
                    dataStoreWrapper.set(LATEST_COMPLAINT_TIME_KEY, Date().time)
                }

            Result(response, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            Result(emptyResponse, e)
        }
    }

    override fun getLatestComplaintTime(): Flow<Long> {
        // Until a send has succeeded, the default of 0L stands for no recorded complaint.
        return dataStoreWrapper.observe(key = LATEST_COMPLAINT_TIME_KEY, defaultValue = 0L)
    }

    companion object {
        /**
         * The writer in sendMessage and the reader in getLatestComplaintTime both use this key.
         */
        val LATEST_COMPLAINT_TIME_KEY = longPreferencesKey("LATEST_COMPLAINT_TIME_KEY")
    }
}
