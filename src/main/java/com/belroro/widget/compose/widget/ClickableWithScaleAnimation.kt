/*
 * Makes an element clickable with press feedback that scales it down instead of drawing a ripple.
 * Press state from the clickable's own interaction source drives an animated scale, which the
 * graphics layer applies while drawing.
 */
package com.belroro.widget.compose.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Click without ripple: the element shrinks slightly while pressed and springs back on release.
 */
fun Modifier.clickableWithScaleAnimation(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // The same source is handed to clickable below, so the press state read here comes from this
    // element's own touches; remember keeps it across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // A 200 dp wide element draws at 190 dp while held. graphicsLayer only changes drawing, so
    // neighbours are not pushed around.
    val scale by animateFloatAsState(targetValue = if (isPressed) 0.95f else 1f, label = "clickScale")
    graphicsLayer {
        scaleX = scale
        scaleY = scale
    }.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}
