/*
 * Wraps a resolve call from JavaScript: its request id, passed to RawJsMessage, and its unparsed
 * params.
 */
package com.dorsaren.core.webview

internal class JsRawResolveMessage(
    requestId: String,
    val params: JsonValue,
) : RawJsMessage(requestId) {

    override fun toString(): String {
        return "JsResolveMessage(requestId:$value, params:$params)"
    }
}
