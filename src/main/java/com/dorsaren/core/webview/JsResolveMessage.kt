/*
 * Pairs parsed params with a SendMessageContext, taking the request id and method from that
 * context's message on each read instead of storing them.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.MessageParams

internal class JsResolveMessage(
    val context: SendMessageContext,
    override val params: MessageParams
) : JsMessage {

    override val requestId: String
        get() = context.message.requestId

    override val method: String
        get() = context.message.method
}
