/*
 * One infinite transition per element drives the alpha, which is applied through a graphics layer.
 */
package com.belroro.widget.compose.widget.utils

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Makes a loading placeholder pulse: its alpha runs from full to 40% and back, endlessly, while it
 * is in composition.
 */
fun Modifier.loadingEffect(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "loadingEffect")
    // With Reverse repeat the value goes from 1 to 0.4 over 800 ms, then back to 1 over the next
    // 800 ms, a 1.6 s cycle.
    val alpha = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "loadingEffectAlpha",
    )
    // alpha.value is read inside the layer block, so each frame only updates the layer's alpha and
    // does not recompose the element.
    graphicsLayer { this.alpha = alpha.value }
}
