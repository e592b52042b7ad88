/*
 * Fills an empty box with a left-to-right blend from startColor to endColor. The box has no
 * content, so its size comes only from modifier.
 */
package com.belroro.widget.compose.widget.gradients

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun LinearGradientStartEnd(
    startColor: Color,
    endColor: Color,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .background(
                Brush.horizontalGradient(
                    listOf(startColor, endColor)
                )
            )
    )
}
