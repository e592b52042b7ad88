/*
 * Holds a send call from JavaScript: the method name, unparsed JSON params, and the request id
 * passed up to RawJsMessage.
 */
package com.dorsaren.core.webview

internal class JsRawSendMessage(
    val method: String,
    val params: JsonValue,
    requestId: String
) : RawJsMessage(requestId) {

    override fun toString(): String {
        return "JsSendMessage(method:$method, requestId:$value, params:$params)"
    }
}
