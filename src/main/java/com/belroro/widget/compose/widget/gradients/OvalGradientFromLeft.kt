/*
 * Draws an oval filling the canvas, filled with a radial gradient that runs from startColor at the
 * bottom middle out to endColor.
 */
package com.belroro.widget.compose.widget.gradients

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun OvalGradientFromLeft(startColor: Color, endColor: Color, modifier: Modifier) {

    val gradientColors = listOf(
        startColor, endColor
    )
    Canvas(modifier = modifier){
        val size = size

        // Radius is half the width: on a 200x100 canvas the centre is (100, 100), so the top
        // middle point (100, 0) lies exactly at the radius.
        val ovalRadius = size.width / 2

        val centerX = size.width / 2
        val centerY = size.height

        drawOval(
            brush = Brush.radialGradient(
                colors = gradientColors,
                center = Offset(centerX, centerY),
                radius = ovalRadius
            )
        )
    }

}
