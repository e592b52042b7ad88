/*
 * Draws a layered card backdrop. A full-size CardBackground rectangle sits under a translucent
 * strip of the same color covering the top 62% of the height. Inside that strip, a two-color
 * gradient fills its lower 71% and fades from GradientStart into CardBackground. For a height H,
 * the gradient is 0.71 × 0.62H ≈ 0.44H tall and runs from about 0.18H down to 0.62H.
 */
@file:JvmName("FightersCardBackgroundKt")

package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.belroro.widget.compose.theme.CardBackground
import com.belroro.widget.compose.theme.GradientStart
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottomTwoColors

@Composable
fun fightersCardBackground(modifier: Modifier) {
    Box(
        modifier = modifier
            .background(CardBackground, shape = RectangleShape)
    ) {
        // At 40% alpha over the opaque base, this strip does not change the visible color on its
        // own, but it bounds the area the gradient is placed in.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .fillMaxHeight(0.62f)
                .background(CardBackground.copy(alpha = 0.4f), shape = RectangleShape)
                .align(Alignment.TopCenter)
        ) {
            // Bottom-aligning the gradient and ending it in CardBackground makes its lower edge
            // blend into the base with no visible seam.
            LinearGradientTopBottomTwoColors(
                startColor = GradientStart,
                endColor = CardBackground,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(0.71f)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}
