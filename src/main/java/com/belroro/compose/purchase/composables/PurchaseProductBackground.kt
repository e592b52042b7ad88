/*
 * Paints a backdrop that fills the available size. With no background URL it shows the radial glow
 * from radialGradient. Otherwise it stretches the image over the box and darkens it toward
 * BackgroundDark with three stacked gradient layers.
 */
package com.belroro.compose.purchase.composables

import android.graphics.Shader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.layout.ContentScale
import com.belroro.widget.compose.theme.BackgroundDark
import com.belroro.widget.compose.theme.GradientGlow
import com.belroro.widget.compose.widget.UrlImage

@Composable
fun PurchaseProductBackground(modifier: Modifier = Modifier, background: String?) {
    // Null and empty values both take the gradient branch, so UrlImage never receives an empty
    // URL.
    if (background.isNullOrEmpty()) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(brush = radialGradient)
        )
    } else {
        Box(
            modifier = modifier.fillMaxSize()
        ) {
            // FillBounds stretches the image to the box and ignores its aspect ratio.
            UrlImage(background, contentScale = ContentScale.FillBounds)
            // Brush.linearGradient is given no start or end here, so it runs from the top-left
            // corner to the bottom-right corner. This full-size layer therefore darkens
            // diagonally.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = Brush.linearGradient(listOf(BackgroundDark.copy(alpha = 0.0f), BackgroundDark)))
                    .align(Alignment.BottomCenter)
            )
            // Each later Box draws over the earlier ones. The lowest 35% of the height gets three
            // dark layers, and the band between 35% and 45% gets two, so the bottom ends up
            // darkest.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.35f)
                    .background(brush = Brush.linearGradient(listOf(BackgroundDark.copy(alpha = 0.0f), BackgroundDark)))
                    .align(Alignment.BottomCenter)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.45f)
                    .background(brush = Brush.linearGradient(listOf(BackgroundDark.copy(alpha = 0.0f), BackgroundDark)))
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * createShader is called with the size being drawn, so one shared brush adapts to any box.
 */
val radialGradient = object : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        // For a 1080×1920 area, the centre is (1080, 0) and the radius is 1080. The glow fades to
        // transparent BackgroundDark at 1080 px from the top end corner.
        val smallerDimension = minOf(size.width, size.height)
        // Glow centered in the top end corner
        return RadialGradientShader(
            colors = listOf(GradientGlow, BackgroundDark.copy(alpha = 0.0f)),
            center = Offset(x = size.width, y = 0f),
            radius = smallerDimension
        )
    }
}
