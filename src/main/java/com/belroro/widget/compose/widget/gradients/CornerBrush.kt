/*
 * Paints the layer's corner shadow color as a diagonal fade that is solid in the bottom-left
 * corner and clear toward the top-right.
 */
package com.belroro.widget.compose.widget.gradients

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import com.belroro.repositories.models.AssetLayer

class CornerBrush(private val layer: AssetLayer) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val cornerShadowColor = layer.colors.posterGradientCornerShadowColor
        // The axis runs from bottom-left to top-right, and the color is transparent from 30% of
        // the way along it onward. For a 100x100 area the axis is about 141px, so the shadow is
        // gone roughly 42px from the corner.
        return LinearGradientShader(
            from = Offset(0f, size.height),
            to = Offset(size.width, 0f),
            colors = listOf(
                // 0%
                cornerShadowColor.copy(alpha = 1f),
                // 30%
                cornerShadowColor.copy(alpha = 0f),
            ),
            colorStops = listOf(
                // 0%
                0f,
                // 30%
                0.3f
            )
        )
    }
}
