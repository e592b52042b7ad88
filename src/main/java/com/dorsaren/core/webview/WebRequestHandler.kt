/*
 * Sends each request through the WebView facade first and falls back to a plain OkHttp call when
 * the facade throws UnprocessedRequestException. The fallback uses the HTTP handler's client and
 * mirrors the request's URL, headers and method. It returns Success with a streaming body, or
 * Error with the response message. Any other exception from the facade becomes an Error result.
 */
package com.dorsaren.core.webview

import android.net.Uri
import android.util.Log
import com.dorsaren.core.TeleportRequest
import com.dorsaren.core.TeleportRequestException
import com.dorsaren.core.http.HandlerResult
import com.dorsaren.core.http.HttpRequestHandler
import com.dorsaren.core.http.RequestHandler
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.utils.contentLength
import java.util.zip.GZIPInputStream
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Request handler that processes requests through a [WebViewFacade]. Requests the
 * facade cannot process are fetched over HTTP with the [HttpRequestHandler]'s client.
 */
class WebRequestHandler(
    private val webViewFacade: WebViewFacade,
    private val httpRequestHandler: HttpRequestHandler,
) : RequestHandler {

    /**
     * Only the facade is released here; nothing is done with httpRequestHandler.
     */
    override fun release() {
        webViewFacade.release()
    }

    override suspend fun handle(request: RequestInternal): HandlerResult {
        return try {
            // UnprocessedRequestException must be caught before the general Exception clause, or
            // the HTTP fallback would never run.
            return HandlerResult.Success(webViewFacade.request(request))
        } catch (e: UnprocessedRequestException) {

            Log.d("TLPRT_ANDRD", e.message ?: "")

            // The facade could not process the request, fetch it over HTTP instead
            return fetchOverHttp(request)
        } catch (e: Exception) {
            return HandlerResult.Error(e)
        }
    }

    /**
     * execute() blocks the calling thread. Exceptions thrown here are raised inside handle's catch
     * block, so the later catch clause does not turn them into an Error result; they reach
     * handle's caller.
     */
    private fun fetchOverHttp(request: RequestInternal): HandlerResult {
        val client = httpRequestHandler.client
        val url = request.url.toString()
        val builder = Request.Builder().url(url)

        // addHeader keeps repeated keys as separate header lines instead of replacing earlier
        // values.
        request.headers.forEach { (key, value) ->
            builder.addHeader(key, value)
        }

        when (request.method) {
            is TeleportRequest.HttpMethod.Get -> {
                builder.get()
            }

            is TeleportRequest.HttpMethod.Post -> {
                val body = request.method.body
                // toRequestBody is called with no media type, so the body is sent without a
                // Content-Type from OkHttp.
                builder.post(body.toRequestBody())
            }

            is TeleportRequest.HttpMethod.Head -> {
                builder.head()
            }
        }

        val okHttpRequest = builder.build()
        val response = client.newCall(okHttpRequest).execute()

        if (response.isSuccessful) {
            // A missing body throws, and the exception propagates out of handle.
            var inputStream = response.body?.byteStream() ?: throw RuntimeException()

            // The comparison ignores case, and a missing header compares false, so the raw stream
            // is kept.
            inputStream = if ("gzip".equals(
                    response.header("Content-Encoding"),
                    true
                )
            ) GZIPInputStream(inputStream) else inputStream

            // response.request reflects the final request after any redirects. With gzip the
            // header length counts compressed bytes, so -1 is reported instead.
            val internal = ResponseInternal(
                url = Uri.parse(response.request.url.toString()),
                inputStream = inputStream,
                contentLength = if (inputStream is GZIPInputStream) -1 else response.contentLength().toInt(),
                headers = response.headers.toMultimap()
            )

            // The response is not closed on this path; reading inputStream to the end is what
            // releases it.
            return HandlerResult.Success(internal)
        }

        // Non-2xx responses are closed here because their body is not handed on.
        response.close()
        return HandlerResult.Error(TeleportRequestException(response.message))
    }
}
