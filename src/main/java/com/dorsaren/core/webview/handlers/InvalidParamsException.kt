/*
 * Runtime exception for rejected JSON parameters; the companion invoke builds one whose message
 * includes the given value's text.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsonValue

internal class InvalidParamsException(msg: String) : RuntimeException(msg) {
    companion object {
        operator fun invoke(jsonValue: JsonValue) = InvalidParamsException("Invalid json params: $jsonValue")
    }
}
