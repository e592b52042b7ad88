package valvovia

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density


/**
 * Combines two measurers; each minimum is the larger of the two, so it satisfies both, e.g. widths
 * 40 and 60 give 60.
 */
class UnionIntrinsicMeasurer(
    private val first: IntrinsicMeasurer,
    private val second: IntrinsicMeasurer
) : IntrinsicMeasurer {

    override fun minIntrinsicWidth(density: Density): Int {
        return maxOf(
            first.minIntrinsicWidth(density),
            second.minIntrinsicWidth(density)
        )
    }

    override fun minIntrinsicHeight(density: Density): Int {
        return maxOf(
            first.minIntrinsicHeight(density),
            second.minIntrinsicHeight(density)
        )
    }

    override fun minIntrinsicWidth(density: Density, direction: LayoutDirection): Int {
        return maxOf(
            first.minIntrinsicWidth(density, direction),
            second.minIntrinsicWidth(density, direction)
        )
    }

    override fun minIntrinsicHeight(density: Density, direction: LayoutDirection): Int {
        return maxOf(
            first.minIntrinsicHeight(density, direction),
            second.minIntrinsicHeight(density, direction)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnionIntrinsicMeasurer) return false

        // Equality depends on order: (a ∪ b) does not equal (b ∪ a).
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        // Weighting second by 31 keeps swapped pairs mostly apart, matching the order-sensitive
        // equals.
        return first.hashCode() + second.hashCode() * 31
    }

    override fun toString(): String {
        return "($first ∪ $second)"
    }
}
