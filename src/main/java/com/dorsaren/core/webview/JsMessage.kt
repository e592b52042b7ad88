/*
 * Describes a message by its request id, method name and parsed params.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.webview.messages.from_js.MessageParams

interface JsMessage {
    val requestId: String
    val method: String
    val params: MessageParams
}
