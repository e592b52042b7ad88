/*
 * Composables that fill an empty box with a top-to-bottom gradient, sized only by the modifier
 * passed in.
 */
package com.belroro.widget.compose.widget.gradients

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun LinearGradientTopBottom(
    colors: List<Color>,
    modifier: Modifier
) {
    // Colors are spread evenly down the height; with three colors the middle one lands at half
    // height.
    Box(
        modifier = modifier
            .background(
                Brush.verticalGradient(colors)
            )
    )
}

/**
 * Two-color shorthand for the same gradient. Unlike the list version, modifier defaults to
 * Modifier here.
 */
@Composable
fun LinearGradientTopBottomTwoColors(
    startColor: Color,
    endColor: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    listOf(startColor, endColor)
                )
            )
    )
}
