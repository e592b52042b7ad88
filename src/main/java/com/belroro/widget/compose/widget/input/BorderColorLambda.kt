/*
 * Draws one OTP digit as centered text inside a fixed-size box that is clipped to a rounded shape,
 * outlined in the caller's border color and filled with a translucent background. Color and size
 * come from the caller for each cell, so the composable keeps no state of its own.
 */
package com.belroro.widget.compose.widget.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize

import com.belroro.widget.compose.theme.DigitBackground
import com.belroro.widget.compose.theme.otpDigit

import kotlin.text.Typography

/**
 * A container for a single OTP digit, drawn with a rounded border of the given color.
 */
@Composable
fun OtpDigitCell(
    char: String,
    borderColor: Color,
    digitBoxSize: DpSize,
) {
    // The same shape goes to both clip and border, so the outline follows the clipped corners.
    val shape = RoundedCornerShape(dimensionResource(2131165342))
    // Size is applied before clip, so the border and the 0.64-alpha background are drawn within
    // the rounded clip, even though the background itself uses a rectangle.
    Box(
        modifier = Modifier
            .size(digitBoxSize)
            .clip(shape)
            .border(dimensionResource(2131165612), borderColor, shape)
            .background(DigitBackground.copy(alpha = 0.64f), RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // An empty char leaves the cell showing only its border and background.
        Text(
            text = char,
            style = Typography.otpDigit,
            textAlign = TextAlign.Center,
        )
    }
}
