/*
 * Converts between coil's network request and response types and OkHttp's. buildRequest copies the
 * URL, method and every header value into an OkHttp Request. toHttpResponseData groups the
 * response headers under lower-cased names and hands coil the status, timings, headers, body
 * source and the raw OkHttp response.
 */
package valvovia

import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

/**
 * Maps internal HTTP models to and from OkHttp.
 */
object HttpMappers {

    /**
     * Converts coil's [NetworkRequest] to OkHttp Request.
     *
     * No request body is attached.
     */
    suspend fun buildRequest(data: NetworkRequest): Request {
        val builder = Request.Builder()
            .url(data.url)
            .method(data.method, null)

        // Map headers
        val headers = Headers.Builder()
        // A header name can carry several values, and each value is added on its own so repeated
        // headers survive. addUnsafeNonAscii accepts non-ASCII values, which OkHttp's plain add
        // rejects.
        data.headers.asMap().entries.forEach { (key, values) ->
            values.forEach { value -> headers.addUnsafeNonAscii(key, value) }
        }
        builder.headers(headers.build())

        return builder.build()
    }

    /**
     * Converts OkHttp Response to coil's [NetworkResponse].
     */
    fun toHttpResponseData(response: Response): NetworkResponse {
        val headers = mutableMapOf<String, MutableList<String>>()
        // Names that differ only in case, such as Set-Cookie and set-cookie, merge into one list,
        // so set is called once per name.
        response.headers.forEach { (name, value) ->
            val normalized = name.lowercase()
            headers.getOrPut(normalized) { mutableListOf() }.add(value)
        }

        val httpHeaders = NetworkHeaders.Builder().apply {
            headers.forEach { (name, values) -> set(name, values) }
        }.build()

        // A response without a body passes null.
        val body = response.body?.source()?.let { NetworkResponseBody(it) }

        return NetworkResponse(
            response.code,
            response.sentRequestAtMillis,
            response.receivedResponseAtMillis,
            httpHeaders,
            body,
            response
        )
    }
}
