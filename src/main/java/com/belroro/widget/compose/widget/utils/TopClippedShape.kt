/*
 * Shape that keeps the full right and bottom edges but shortens the left edge, cutting the top
 * along a straight slant that runs down from the top-right corner.
 */
package com.belroro.widget.compose.widget.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.tan

class TopClippedShape(val angle: Int): Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The angle is taken in degrees; for example 10° gives tan ≈ 0.176, so a 100px-tall
        // shape's left edge starts at y ≈ 17.6, while 45° shrinks that edge to a point.
        val bottomLeftHeightOffset = tan(Math.toRadians(angle.toDouble())).toFloat()

        // The left edge ends at height * tan(angle), so the top is cut at a slant
        return Outline.Generic(
            path = Path().apply {
                moveTo(x = size.width, y = 0f)
                lineTo(x = size.width, y = size.height)
                lineTo(x = 0f, y = size.height)
                lineTo(x = 0f, y = size.height * bottomLeftHeightOffset)
                close()
            }
        )
    }
}
