/*
 * Sealed base for raw string messages from JS, so its kinds form a closed set.
 */
package com.dorsaren.core.webview

sealed class RawJsMessage(
    val value: String,
)
