package com.belroro.widget.compose.widget.layouts

import androidx.compose.ui.layout.Placeable

/**
 * Pairs a Placeable with a horizontal offset dx; visible only inside this module.
 */
internal data class PlaceablePosition(val placeable: Placeable, val dx: Int)
