package com.belroro.utils

import androidx.compose.ui.graphics.Color
import com.belroro.widget.compose.theme.defaultColor

/**
 * Any string that parseColor rejects yields defaultColor instead of throwing.
 */
fun String.safeParseColor(): Color {
    return runCatching {
        Color(android.graphics.Color.parseColor(this))
    }.getOrDefault(defaultColor)
}

/**
 * The colour int of this "#RRGGBB" or "#AARRGGBB" string; throws IllegalArgumentException for a
 * string android.graphics.Color cannot parse.
 */
fun String.parseColor(): Int = android.graphics.Color.parseColor(this)
