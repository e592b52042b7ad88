/*
 * Pairs a result value with an optional error, where hasError is true exactly when the error is
 * non-null. Shared lists of network exception classes and HTTP 5xx status codes are kept alongside
 * it and marked retryable.
 */
package valvovia

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.internal.http2.StreamResetException

data class Result<T>(
    val data: T,
    val error: Throwable?
) {
    val hasError: Boolean
        get() = error != null

    companion object {
        /**
         * JvmField exposes the list as a static field, so Java callers need no companion accessor.
         */
        @JvmField
        val RETRYABLE_EXCEPTIONS =
            listOf(
                SocketTimeoutException::class,
                UnknownHostException::class,
                ConnectException::class,
                SocketException::class,
                NoRouteToHostException::class,
                StreamResetException::class
            )

        @JvmField
        val RETRYABLE_STATUS_CODES =
            listOf(503, 500, 501, 502, 504, 505)
    }
}
