/*
 * call() wraps the request's uri, method and headers for the handler and maps its result. Success
 * becomes a response with status 200 and message OK that carries the handler's URL, headers,
 * length and stream; an error result is thrown to the caller.
 */
package com.dorsaren.core

import com.dorsaren.core.http.HandlerResult
import com.dorsaren.core.http.RequestHandler
import com.dorsaren.core.internal.RequestInternal
import kotlinx.coroutines.runBlocking

/**
 * Entry point of the engine for data sources: call() blocks until the handler answers. After
 * stop() or release() no further request is accepted.
 */
class TeleportApi(private val handler: RequestHandler) {

    @Volatile
    private var stopped = false

    fun call(request: TeleportRequest): TeleportResponse {
        // The flag is checked only on entry, so a call already running is not cut short by stop()
        // or release(). A later call fails with IllegalStateException.
        check(!stopped) { "TeleportSDK already released. Cannot use TeleportSDK after TeleportApi.release() called." }
        val result = runBlocking {
            handler.handle(RequestInternal(request.uri, request.method, request.headers))
        }
        return when (result) {
            is HandlerResult.Success -> TeleportResponse(
                uri = result.response.url,
                statusCode = 200,
                message = "OK",
                headers = result.response.headers,
                contentLength = result.response.contentLength,
                inputStream = result.response.inputStream,
            )
            is HandlerResult.Error -> throw result.error
        }
    }

    fun stop() {
        stopped = true
    }

    /**
     * Unlike stop(), this also releases the handler.
     */
    fun release() {
        stopped = true
        handler.release()
    }
}
