package com.belroro.widget.compose.widget

import androidx.compose.ui.layout.Placeable

internal class PlaceablePosition(
    val placeable: Placeable,
    val dx: Int
) {

    /**
     * Equality uses placeable and dx; hashCode combines the same two fields so equal instances hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceablePosition) return false

        if (placeable != other.placeable) return false
        if (dx != other.dx) return false

        return true
    }

    override fun hashCode(): Int {
        var result = placeable.hashCode()
        // Int overflow wraps here, which is harmless for a hash.
        result = 31 * result + dx
        return result
    }

    override fun toString(): String {
        return "PlaceablePosition(placeable=$placeable, dx=$dx)"
    }
}
