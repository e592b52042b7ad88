/*
 * Paints the layer's accent color as a vertical fade, faint at the bottom edge and fully
 * transparent at the top.
 */
package com.belroro.widget.compose.widget.gradients

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import com.belroro.repositories.models.AssetLayer

class AccentBrush(private val layer: AssetLayer) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val accentColor = layer.colors.posterGradientAccentColor
        // With no stops given, the two colors sit at the ends of the axis. For a 200px-tall area,
        // alpha falls linearly from 0.24 at y=200 to 0 at y=0.
        return LinearGradientShader(
            from = Offset(0f, size.height),
            to = Offset.Zero,
            colors =
            listOf(
                // 0%
                accentColor.copy(alpha = 0.24f),
                // 100%
                accentColor.copy(alpha = 0f),
            )
        )
    }
}
