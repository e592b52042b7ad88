/*
 * Wraps the Material Surface so that the whole surface reacts to taps with no ripple or press
 * effect. It keeps Surface's shape, color, content color and elevation parameters and their
 * defaults.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun NoRippleSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    elevation: Dp = 0.dp,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // clickable is chained after the caller's modifier, so any padding in that modifier shrinks
    // the tappable area. A null indication means nothing is drawn on press.
    Surface(
        modifier = modifier.clickable(interactionSource = null, indication = null, onClick = onClick),
        shape = shape,
        color = color,
        contentColor = contentColor,
        elevation = elevation,
    ) {
        content()
    }
}
