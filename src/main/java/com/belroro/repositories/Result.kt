/*
 * Wraps a value together with an optional failure and sorts that failure into kinds.
 * isNetworkError tests the error against a fixed list of transport exception classes.
 * isServerError tests an ApiException's code against a list of 5xx statuses. The data field is
 * never absent, so a failed call must still supply a fallback value.
 */
package com.belroro.repositories

import com.belroro.repositories.source.network.exceptions.ApiException
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.reflect.KClass
import okhttp3.internal.http2.StreamResetException

data class Result<T: Any?>(val data: T, val error: Throwable? = null) {

    fun hasError(): Boolean = error != null

    fun isNetworkError(): Boolean {
        if (hasError()) {
            val e = error

            // isInstance also matches subclasses of the listed classes, so a subclass of
            // SocketException counts as a network error too; a null error never gets this far.
            for (exception in networkExceptions) {
                if (exception.isInstance(e)) {
                    return true
                }
            }
        }
        return false
    }

    fun isServerError(): Boolean {
        if (hasError()) {
            val e = error

            // Only an ApiException carries an HTTP code; any other throwable, or a code such as
            // 404, gives false.
            if (e !is ApiException) return false

            val code = e.code

            if (serverErrorCodes.contains(code)) {
                return true
            }
        }

        return false
    }

    companion object {
        val networkExceptions: List<KClass<out IOException>> = listOf(
            SocketTimeoutException::class,
            UnknownHostException::class,
            ConnectException::class,
            SocketException::class,
            NoRouteToHostException::class,
            StreamResetException::class
        )

        val serverErrorCodes = listOf(
            HttpURLConnection.HTTP_UNAVAILABLE, // 503,
            HttpURLConnection.HTTP_INTERNAL_ERROR, // 500,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED, // 501,
            HttpURLConnection.HTTP_BAD_GATEWAY, // 502,
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT, // 504,
            HttpURLConnection.HTTP_VERSION, // 505,
        )
    }
}
