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
