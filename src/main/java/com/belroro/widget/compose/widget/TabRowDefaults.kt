package com.belroro.widget.compose.widget

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The start indent is always 0.dp, so the divider spans the full width its modifier allows. The
 * default color is read from LocalContentColor where Divider is called, so it follows the
 * surrounding content color.
 */
object TabRowDefaults {
    /**
     * Default thickness for a divider
     */
    val DividerThickness: Dp = 1.dp

    /**
     * Horizontal divider drawn in the current content color at 12% alpha by default.
     *
     * @param modifier the [Modifier] that will be applied to the divider
     * @param thickness thickness of the divider
     * @param color color of the divider
     */
    @Composable
    fun Divider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerThickness,
        color: Color = LocalContentColor.current.copy(alpha = 0.12f)
    ) {
        androidx.compose.material.Divider(
            modifier = modifier,
            thickness = thickness,
            color = color,
            startIndent = 0.dp
        )
    }
}
