package valvovia

import androidx.compose.ui.unit.Density

/**
 * Treats the two measurers as stacked in both axes: each intrinsic size is first's value plus
 * second's.
 */
class CombinedMeasurer(
    first: BasicStateHolder,
    val second: StateHolder2
) : StateHolder2 {
    /**
     * Re-exposes the constructor's BasicStateHolder under the StateHolder2 type used by the
     * measuring calls.
     */
    val first: StateHolder2 = first

    override fun minIntrinsicWidth(density: Density): Int =
        first.minIntrinsicWidth(density) + second.minIntrinsicWidth(density)

    override fun maxIntrinsicWidth(density: Density, layoutDirection: TextDirection2): Int =
        first.maxIntrinsicWidth(density, layoutDirection) +
            second.maxIntrinsicWidth(density, layoutDirection)

    override fun minIntrinsicHeight(density: Density): Int =
        first.minIntrinsicHeight(density) + second.minIntrinsicHeight(density)

    override fun maxIntrinsicHeight(density: Density, layoutDirection: TextDirection2): Int =
        first.maxIntrinsicHeight(density, layoutDirection) +
            second.maxIntrinsicHeight(density, layoutDirection)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedMeasurer) return false
        return other.first == first && other.second == second
    }

    /**
     * Order-sensitive like equals: (a + b) and (b + a) are unequal and normally hash differently.
     */
    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString() = "($first + $second)"
}
