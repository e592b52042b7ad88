package valvovia

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [StateHolder2] whose values are those of [minuend] minus those of [subtract],
 * never going below zero.
 */
internal class ClampedDifference(
    val minuend: StateHolder2,
    /**
     * The subtrahend (the value being decreased).
     */
    val subtract: StateHolder2,
) : StateHolder2 {

    /**
     * Every intrinsic is clamped at zero: when subtract exceeds minuend the result is 0, never
     * negative. For example, 10 - 30 gives 0.
     */
    override fun minIntrinsicWidth(density: Density): Int =
        (minuend.minIntrinsicWidth(density) - subtract.minIntrinsicWidth(density)).coerceAtLeast(0)

    override fun minIntrinsicHeight(density: Density, layoutDirection: LayoutDirection): Int =
        (minuend.minIntrinsicHeight(density, layoutDirection) -
                subtract.minIntrinsicHeight(density, layoutDirection)).coerceAtLeast(0)

    override fun maxIntrinsicWidth(density: Density): Int =
        (minuend.maxIntrinsicWidth(density) - subtract.maxIntrinsicWidth(density)).coerceAtLeast(0)

    override fun maxIntrinsicHeight(density: Density, layoutDirection: LayoutDirection): Int =
        (minuend.maxIntrinsicHeight(density, layoutDirection) -
                subtract.maxIntrinsicHeight(density, layoutDirection)).coerceAtLeast(0)

    override fun equals(other: Any?): Boolean =
        this === other || (other is ClampedDifference &&
                other.minuend == minuend && other.subtract == subtract
                )

    /**
     * Order-sensitive, matching equals, which treats (a - b) and (b - a) as distinct.
     */
    override fun hashCode(): Int = 31 * minuend.hashCode() + subtract.hashCode()

    override fun toString(): String = "($minuend - $subtract)"
}
