/*
 * Passes a JsResolveMessage's SendMessageContext and typed params to handleResolve. A wrong
 * message kind, wrong params and a thrown exception are only logged. Every path returns a Void
 * result with the message's requestId.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.formatThrowable
import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.JsResolveMessage
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.MessageParams
import kotlin.reflect.KClass
import kotlin.reflect.cast

private const val TAG = "TLPRT_ANDRD"

abstract class BaseResolveHandler<T : MessageParams>(val paramsType: KClass<T>) : Handler {

    override suspend fun handle(message: JsMessage): HandlerResult {
        return dispatchResolve(message)
    }

    private suspend fun dispatchResolve(message: JsMessage): HandlerResult {
        // The type check also smart-casts message, so its context can be read below.
        if (message !is JsResolveMessage || !paramsType.isInstance(message.params)) {
            Log.e(TAG, "illegal message for handler: $message")
            return HandlerResult.Void(message.requestId)
        }

        try {
            handleResolve(
                context = message.context,
                params = paramsType.cast(message.params),
            )
        } catch (e: Exception) {
            // Exceptions are logged rather than rethrown, so the caller still gets the Void
            // result.
            Log.e(TAG, e.formatThrowable())
        }

        return HandlerResult.Void(message.requestId)
    }

    abstract suspend fun handleResolve(context: SendMessageContext, params: T)
}
