/*
 * Carries one send request arriving from JS (method name, request id and params) as a JsMessage,
 * with a compact toString for logs.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.webview.messages.from_js.MessageParams

internal class JsSendMessage(
    override val method: String,
    override val requestId: String,
    override val params: MessageParams,
) : JsMessage {

    override fun toString(): String = "SendMessage($method, $requestId, $params)"
}
