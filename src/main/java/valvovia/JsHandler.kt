/*
 * Base class for handlers of messages that arrive through a web view bridge. Both entry points
 * first check the message params with matcher, then call applyParams, then hand off to the
 * abstract handleRequest or handleEvent. A request always gets a response carrying its callbackId,
 * with an error response on a mismatch or an exception. An event never gets a payload back, and
 * its failures are only logged.
 */
package valvovia

import com.dorsaren.core.webview.handlers.JsHandlerError
import com.dorsaren.core.webview.JsMessage

abstract class JsHandler(
    val matcher: StringFormatter,
    val variant: Int,
) {

    abstract suspend fun handleRequest(
        method: String,
        callbackId: String,
        params: ResolveParams,
    ): JsResponse

    abstract suspend fun handleEvent(
        event: JsEvent,
        params: ResolveParams,
    )

    open suspend fun handleMessage(message: JsMessage): JsResponse {
        // On a mismatch neither applyParams nor handleRequest runs; the caller gets error code
        // 1003 naming the method.
        if (!matcher.matches(message.params)) {
            val callbackId = message.callbackId
            val method = message.method
            val error = JsHandlerError(code = 1003, message = "No handler for messageType:" + method)
            return ErrorJsResponse(callbackId, JsCallbackPayload(callbackId, error))
        }
        return try {
            val method = message.method
            val callbackId = message.callbackId
            val params = message.params
            applyParams(matcher, params)
            handleRequest(method, callbackId, params)
        } catch (e: Exception) {
            val callbackId = message.callbackId
            val error = e.toJsHandlerError()
            ErrorJsResponse(callbackId, JsCallbackPayload(callbackId, error))
        }
    }

    open suspend fun handleEventMessage(message: JsMessage): JsResponse {
        if (message !is JsEventMessage || !matcher.matches(message.params)) {
            // Log tag is the simple name of the calling class
            val element = currentStackFrame() as StackTraceElement?
            val tag = element?.className?.let { it.substringAfterLast(".", it) } ?: ""
            val text = "illegal message for handler: $message"
            io.sentry.config.a.p("TLPRT_ANDRD", "$tag $text")
            return NoJsResponse()
        }
        try {
            val event = message.event
            val params = message.params
            applyParams(matcher, params)
            handleEvent(event, params)
        } catch (e: Exception) {
            val element = currentStackFrame() as StackTraceElement?
            val tag = element?.className?.let { it.substringAfterLast(".", it) } ?: ""
            val text = stackTraceOf(e)
            io.sentry.config.a.p("TLPRT_ANDRD", "$tag $text")
        }
        // Reached both after success and after a logged failure, so callers cannot tell the two
        // apart.
        return NoJsResponse()
    }

    companion object {
        /**
         * The provider is wrapped in a ResponseCallback bound to the same callbackId as the
         * returned AsyncJsResponse.
         */
        @JvmStatic
        fun asyncResponse(
            callbackId: String,
            provider: ResponseProvider,
        ): AsyncJsResponse = AsyncJsResponse(callbackId, ResponseCallback(provider, callbackId))

        @JvmStatic
        fun emptyResponse(
            callbackId: String,
        ): SuccessJsResponse = SuccessJsResponse(callbackId, JsCallbackPayload(callbackId, EmptyPayload))
    }
}
