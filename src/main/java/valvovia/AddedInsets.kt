/*
 * Presents two insets as one whose sides are the sums of the two parts' sides, all read from the
 * current density and layout direction. For example, a top of 24 from first and 10 from second
 * gives 34.
 */
package valvovia

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Insets stacked on each other: each side is first's value plus second's.
 */
class AddedInsets(
    first: WindowInsets,
    val second: WindowInsets
) : WindowInsets {
    val first: WindowInsets = first

    override fun getTop(density: Density): Int =
        first.getTop(density) + second.getTop(density)

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        first.getLeft(density, layoutDirection) +
            second.getLeft(density, layoutDirection)

    override fun getBottom(density: Density): Int =
        first.getBottom(density) + second.getBottom(density)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        first.getRight(density, layoutDirection) +
            second.getRight(density, layoutDirection)

    /**
     * Equality is order-sensitive: AddedInsets(a, b) equals AddedInsets(a, b) but not
     * AddedInsets(b, a), unless the parts themselves are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddedInsets) return false
        return other.first == first && other.second == second
    }

    /**
     * Weights second by 31 so that swapped parts usually hash differently, in line with the
     * order-sensitive equals.
     */
    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString() = "($first + $second)"
}
