package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsonValue
import com.dorsaren.core.webview.NativeSendMessage

/**
 * Handles the JS side's resolve of a message that native code sent earlier.
 */
internal interface ResolveHandler {
    fun handle(originalMessage: NativeSendMessage, json: JsonValue)
}
