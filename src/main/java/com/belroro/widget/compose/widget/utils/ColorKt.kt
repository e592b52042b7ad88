/*
 * Formats a colour as "#" followed by the eight hex digits of its ARGB int, with alpha first.
 */
package com.belroro.widget.compose.widget.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

@OptIn(ExperimentalStdlibApi::class)
fun Color.toHexString(): String {
    return "#${toArgb().toHexString()}"
}
