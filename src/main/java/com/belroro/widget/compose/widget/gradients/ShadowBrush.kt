/*
 * Paints the layer's shadow color as a vertical fade that is fully opaque at the bottom edge and
 * transparent at the top.
 */
package com.belroro.widget.compose.widget.gradients

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import com.belroro.repositories.models.AssetLayer

class ShadowBrush(private val layer: AssetLayer) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        // 0% to 100%
        val shadowColor = layer.colors.posterGradientShadowColor
        // This brush uses the same bottom-to-top axis as AccentBrush but starts fully opaque. In
        // the layered preset it is drawn first, so the accent and corner brushes paint over it.
        return LinearGradientShader(
            from = Offset(0f, size.height),
            to = Offset.Zero,
            colors = listOf(
                // 0%
                shadowColor.copy(alpha = 1f),
                // 100%
                shadowColor.copy(alpha = 0f),
            ),
        )
    }
}
