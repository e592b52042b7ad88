/*
 * Wraps an already serialized JSON string as an inline value class; EMPTY holds the empty JSON
 * object.
 */
package com.dorsaren.core.webview

@JvmInline
value class JsonValue(val jsonString: String) {

    override fun toString(): String = "JsonValue(value = $jsonString)"

    internal companion object {

        val EMPTY = JsonValue("{}")
    }
}
