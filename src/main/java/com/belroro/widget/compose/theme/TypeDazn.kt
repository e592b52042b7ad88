/*
 * Declares a module-internal text style with the same line height, padding and color settings as
 * baseTextStyle, but a font family holding a single SemiBold font given by a raw integer.
 */
package com.belroro.widget.compose.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle

internal val textStyle: TextStyle = TextStyle(
    fontFamily = FontFamily(
        Font(
            2131296263, FontWeight.SemiBold
        )
    ),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    ),
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    color = NatureTransparent70,
)
