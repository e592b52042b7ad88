/*
 * Converts between pixels and dp with the density of the current composition, so these can only be
 * called from composables.
 */
package com.belroro.widget.compose.widget.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun Int.toDp(): Dp {
    val density = LocalDensity.current
    return with(density) {
        // The labelled receiver makes this call the Density version, not this function again.
        this@toDp.toDp()
    }
}

@Composable
fun Dp.toPx(): Float {
    val density = LocalDensity.current
    return with(density) {
        this@toPx.toPx()
    }
}

/** [px] pixels in dp at the current density. */
@Composable
fun pxToDp(px: Int): Dp = px.toDp()
