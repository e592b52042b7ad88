/*
 * Builds a radial gradient centered on the top-right corner, then stretches the circle into an
 * oval whose radii match the area's width and height.
 */
package com.belroro.widget.compose.widget.gradients

import android.graphics.Matrix
import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.min

internal class OvalGradientBrush(private val colors: List<Color>) : ShaderBrush() {
    /**
     * This matrix is reused on every createShader call; setScale overwrites its previous contents
     * each time.
     */
    private val localMatrix = Matrix()
    private val scale = 1f

    override fun createShader(size: Size): Shader {
        val x = size.width.times(scale)
        val y = size.height.times(0.0f)

        // The radius is the shorter side, so before scaling the gradient is a circle that fits
        // that side.
        return RadialGradientShader(
            colors = colors,
            center = Offset(x, y),
            radius = min(size.width, size.height),
        ).apply {

            val intrinsicAspectRatio = size.width / size.height
            // The longer axis is scaled by the aspect ratio around the center. At 300x100 the
            // radius is 100 and x is scaled by 3, giving radii of 300 by 100. At 100x300, y is
            // scaled by 3, giving radii of 100 by 300.
            if (intrinsicAspectRatio > 1f) {
                // Landscape
                localMatrix.setScale(
                    intrinsicAspectRatio,
                    1f,
                    x,
                    y
                )
            } else {
                // Portrait or square
                localMatrix.setScale(
                    1f,
                    1.div(intrinsicAspectRatio),
                    x,
                    y
                )
            }

            setLocalMatrix(localMatrix)
        }
    }
}
