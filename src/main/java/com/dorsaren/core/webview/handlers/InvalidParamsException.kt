package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsonValue

internal class InvalidParamsException(msg: String) : RuntimeException(msg) {
    /**
     * The message is "Invalid json params: " followed by the value's string form.
     */
    constructor(jsonValue: JsonValue) : this("Invalid json params: $jsonValue")
}
