/*
 * Holds a tab's horizontal span as a value compared by its two Dp fields.
 */
package com.belroro.widget.compose.widget

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Horizontal position and width of a tab.
 */
@Immutable
class TabPosition(
    val left: Dp,
    val width: Dp,
) {

    /**
     * Two positions are equal only when both left and width match, and the derived right edge is
     * never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    /**
     * The right edge is computed here. For example, left 16.dp and width 80.dp print
     * right=96.0.dp.
     */
    override fun toString(): String {
        return "TabPosition(left=$left, right=${left + width}, width=$width)"
    }
}
