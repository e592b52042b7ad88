/*
 * Adds a background painted with an OvalGradientBrush built from the start and end colors, cached
 * per key.
 */
package com.belroro.widget.compose.widget.gradients

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Modifier.rememberOvalGradientBackground(
    key: Any? = null,
    startColor: Color,
    endColor: Color
): Modifier {
    // Recomputed only when key changes; new colors or a new receiver modifier with the same key
    // keep the earlier result.
    return remember(key) {
        this.background(
            brush = OvalGradientBrush(
                colors = listOf(startColor, endColor)
            )
        )
    }
}
