/*
 * Paints the layer's shadow color as a left-edge shading that fades out across the first 30% of
 * the width.
 */
package com.belroro.widget.compose.widget.gradients

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import com.belroro.repositories.models.AssetLayer

class ShadingBrush(private val layer: AssetLayer) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val shadowColor = layer.colors.posterGradientShadowColor
        // The axis runs along the top edge from left to right, starting at 0.4 alpha. For a
        // 200px-wide area the color is fully transparent from x=60 onward.
        return LinearGradientShader(
            from = Offset.Zero,
            to = Offset(size.width, 0f),
            colors = listOf(
                // 40%
                shadowColor.copy(alpha = 0.4f),
                // 30%
                shadowColor.copy(alpha = 0f),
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
