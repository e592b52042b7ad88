/*
 * Routes an incoming JS message to a subclass's typed execute only when its params are an instance
 * of paramsType. Both a type mismatch and any Exception thrown by execute become an error reply.
 * Every result helper wraps its payload in a NativeResolveMessage that carries the request's
 * requestId, so each reply can be matched to its request.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeResolveMessage
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.segment_buffer.ReadAbortException
import java.io.EOFException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass
import kotlin.reflect.cast

internal abstract class BaseHandler<T : MessageParams>(val paramsType: KClass<T>) : Handler {

    override suspend fun handle(message: JsMessage): HandlerResult {
        return dispatch(message)
    }

    private suspend fun dispatch(message: JsMessage): HandlerResult {
        // The isInstance check means the cast below cannot fail.
        return if (paramsType.isInstance(message.params)) {
            try {
                execute(
                    method = message.method,
                    requestId = message.requestId,
                    params = paramsType.cast(message.params)
                )
            } catch (e: Exception) {
                errorResult(message.requestId, fromThrowable(e))
            }
        } else {
            // Params of a type this handler does not accept are answered with code 1003 instead of
            // being thrown.
            errorResult(
                message.requestId,
                JsHandlerError(code = 1003, reason = "No handler for messageType:${message.method}")
            )
        }
    }

    @Throws(ReadAbortException::class, EOFException::class)
    abstract suspend fun execute(
        method: String,
        requestId: String,
        params: T
    ): HandlerResult

    fun errorResult(requestId: String, error: JsHandlerError): HandlerResult.Error {
        return HandlerResult.Error(requestId, NativeResolveMessage(requestId, error))
    }

    fun syncResult(requestId: String, result: JsonRepresented): HandlerResult.Sync {
        return HandlerResult.Sync(requestId, NativeResolveMessage(requestId, result))
    }

    /**
     * Nothing is collected here: each value the upstream later emits becomes its own reply with
     * the same requestId.
     */
    fun asyncResult(upstream: Flow<JsonRepresented>, requestId: String): Flow<NativeResolveMessage> =
        upstream.map { flowValue ->
            NativeResolveMessage(requestId, flowValue)
        }
}
