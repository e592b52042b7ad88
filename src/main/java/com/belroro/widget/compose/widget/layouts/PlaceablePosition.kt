package com.belroro.widget.compose.widget.layouts

import androidx.compose.ui.layout.Placeable

/**
 * Pairs a Placeable with a horizontal offset dx; visible only inside this file.
 */
private data class PlaceablePosition(val placable: Placeable, val dx: Int)
