/*
 * Groups the main fact's width and height with one secondary size.
 */
package com.belroro.compose.video.title.composable.lines

import androidx.compose.ui.unit.Dp

internal data class FactItemsSize(
    val mainFactWidth: Dp,
    val mainFactHeight: Dp,
    val secondaryFactSize: Dp,
)
