// Stand-in for DivKit's value converters (com.yandex.div.internal.parser.ParsingConvertersKt):
// what a raw JSON value becomes when read, and back when written.
package com.yandex.div.internal.parser

import android.net.Uri

/** Any JSON number as a Long (integers in cards are Long). */
@JvmField
val NUMBER_TO_INT: (Number) -> Long = { it.toLong() }

@JvmField
val NUMBER_TO_DOUBLE: (Number) -> Double = { it.toDouble() }

/** true/false, or the numbers 1/0; anything else is not a boolean (null). */
@JvmField
val ANY_TO_BOOLEAN: (Any) -> Boolean? = { value ->
    when (value) {
        is Boolean -> value
        is Number -> when (value.toInt()) {
            1 -> true
            0 -> false
            else -> null
        }
        else -> null
    }
}

/** "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB" as an ARGB int; an int passes through. */
@JvmField
val STRING_TO_COLOR_INT: (Any) -> Int? = { value ->
    when (value) {
        is Int -> value
        is String -> parseColor(value)
        else -> null
    }
}

@JvmField
val COLOR_INT_TO_STRING: (Int) -> String = { color ->
    "#" + Integer.toHexString(color).padStart(8, '0').uppercase()
}

@JvmField
val ANY_TO_URI: (Any) -> Uri = { value ->
    when (value) {
        is Uri -> value
        is String -> Uri.parse(value)
        else -> throw ClassCastException("Received value of wrong type: $value")
    }
}

@JvmField
val URI_TO_STRING: (Uri) -> String = { it.toString() }

private fun parseColor(text: String): Int? {
    if (!text.startsWith("#")) return null
    val digits = text.substring(1)
    if (digits.any { Character.digit(it, 16) < 0 }) return null
    val argb = when (digits.length) {
        3 -> "FF" + digits.map { "$it$it" }.joinToString("")
        4 -> digits.map { "$it$it" }.joinToString("")
        6 -> "FF$digits"
        8 -> digits
        else -> return null
    }
    return argb.toLong(16).toInt()
}
