package valvovia

import java.net.SocketTimeoutException

/**
 * The error state of a failed call: a [TransportFailure] whose cause says what went wrong
 * ([ServerError2] or [ClientError2] with the HTTP status, [TimeoutError2], [NoNetworkError] or
 * [UnknownError]). Only an HTTP error carries a message, taken from its decoded error body; the
 * other failures keep a null message.
 */
fun ApiResult.Error<*>.toErrorState(): TransportFailure = when (this) {
    is ApiResult.Error.HttpError -> TransportFailure(
        if (code >= 500) ServerError2(code) else ClientError2(code),
        (body as? Throwable)?.message,
    )
    is ApiResult.Error.NetworkError -> TransportFailure(
        if (error is SocketTimeoutException) TimeoutError2 else NoNetworkError,
        null,
    )
    is ApiResult.Error.UnknownError -> TransportFailure(valvovia.UnknownError(error), null)
}
