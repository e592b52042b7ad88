/*
 * Forwards its four arguments unchanged to GhostButtonExtended, leaving that function's default
 * content padding and text style in place.
 */
package com.belroro.widget.compose.widget.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GhostButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    GhostButtonExtended(
        modifier = modifier,
        text = text,
        onClick = onClick,
        enabled = enabled,
    )
}
