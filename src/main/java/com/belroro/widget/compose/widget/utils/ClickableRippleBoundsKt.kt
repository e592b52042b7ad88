/*
 * Makes a modifier clickable with a ripple whose boundedness and radius come from the arguments,
 * backed by one remembered interaction source.
 */
package com.belroro.widget.compose.widget.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun Modifier.clickableRippleBounds(
    showRipple: Boolean = true,
    cornerRadius: Dp = Dp.Unspecified,
    bounded: Boolean = true,
    onClick: (() -> Unit),
): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    // cornerRadius becomes the ripple radius, and the default Dp.Unspecified lets the ripple size
    // itself from the bounds.
    val indicationModifier = ripple(
        bounded = bounded,
        radius = cornerRadius
    )
    // showRipple is passed as enabled, so false turns off both the click handling and the ripple.
    return clickable(
        interactionSource = interactionSource,
        indication = indicationModifier,
        enabled = showRipple,
        onClick = onClick
    )
}
