/*
 * A contract that turns one JsMessage into a HandlerResult and may suspend while doing so.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsMessage

interface Handler {
    suspend fun handle(message: JsMessage): HandlerResult
}
