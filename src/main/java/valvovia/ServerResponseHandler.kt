/*
 * Turns a failed Volley request into a call of onError or onSuccess by reading the HTTP response
 * attached to the error. The body is decoded as UTF-8 and parsed on Dispatchers.Default. Its
 * status string then picks the error type. The scope is used only for logging.
 */
package valvovia

import cloud.galvenor.mobile_sdk.models.GalvenorError
import com.android.volley.VolleyError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ServerResponseHandler(
    private val error: VolleyError,
    private val onError: (GalvenorError) -> Unit,
    private val onSuccess: (String) -> Unit,
    private val parser: GalvenorEventSender
) {
    internal suspend fun handle(scope: CoroutineScope) {
        val networkResponse = error.networkResponse
        // Without a response there is no status or body to report, so the error carries no
        // details.
        if (networkResponse == null) {
            onError(GalvenorError.UnknownServer())
            return
        }

        val httpStatusCode = networkResponse.statusCode
        val responseBody = networkResponse.data

        try {
            val serverResponse = responseBody?.let { body ->
                val json = String(body, Charsets.UTF_8)
                withContext(Dispatchers.Default) { parser.parseServerResponse(json) }
            }

            val status = serverResponse?.status
            // A missing body, or a parsed response without a status, ends as UnknownServer with no
            // details.
            if (serverResponse == null || status == null) {
                onError(GalvenorError.UnknownServer())
                return
            }

            when (status) {
                "ProtocolError" -> {
                    // Both the transport status code and the httpStatusCode field from the body
                    // are kept, since the two may differ.
                    onError(
                        GalvenorError.Protocol(
                            httpStatusCode,
                            status,
                            serverResponse.errorMessage,
                            serverResponse.errorId,
                            serverResponse.httpStatusCode
                        )
                    )
                    return
                }
                "InternalServerError" -> {
                    onError(
                        GalvenorError.InternalServer(
                            httpStatusCode,
                            status,
                            serverResponse.errorMessage,
                            serverResponse.errorId,
                            serverResponse.httpStatusCode
                        )
                    )
                    return
                }
                "ValidationError" -> {
                    // Null validation messages become an empty list, so this error always carries
                    // a list.
                    onError(
                        GalvenorError.Validation(
                            httpStatusCode,
                            status,
                            serverResponse.validationMessages.orEmpty()
                        )
                    )
                    return
                }
                "TransactionAlreadyProcessed", "Success" -> {
                    // An already-processed transaction also counts as success. The body is
                    // non-null here because serverResponse could only have come from it. The raw
                    // text is passed on, not the parsed object.
                    onSuccess(String(responseBody!!, Charsets.UTF_8))
                    return
                }
                else -> {
                    // An unrecognised status still reports its details, unlike the two
                    // UnknownServer cases above.
                    onError(
                        GalvenorError.UnknownServer(
                            httpStatusCode,
                            status,
                            serverResponse.errorMessage,
                            serverResponse.errorId,
                            serverResponse.httpStatusCode
                        )
                    )
                    return
                }
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, rather than being reported to
            // onError as an Unknown error.
            throw e
        } catch (e: Exception) {
            // Decoding or parsing failures, and exceptions thrown by the callbacks inside the try,
            // all end as GalvenorError.Unknown.
            LoggerHolder.logger.d("Parsing server response was failure", scope, e)
            onError(GalvenorError.Unknown(e))
            return
        }
    }
}
