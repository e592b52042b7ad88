package valvovia

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [WindowInsets] whose values are those of [minuend] minus those of [subtract],
 * never going below zero.
 */
internal class ClampedDifference(
    val minuend: WindowInsets,
    /**
     * The subtrahend (the value being decreased).
     */
    val subtract: WindowInsets,
) : WindowInsets {

    /**
     * Every side is clamped at zero: when subtract exceeds minuend the result is 0, never
     * negative. For example, 10 - 30 gives 0.
     */
    override fun getTop(density: Density): Int =
        (minuend.getTop(density) - subtract.getTop(density)).coerceAtLeast(0)

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        (minuend.getLeft(density, layoutDirection) -
                subtract.getLeft(density, layoutDirection)).coerceAtLeast(0)

    override fun getBottom(density: Density): Int =
        (minuend.getBottom(density) - subtract.getBottom(density)).coerceAtLeast(0)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        (minuend.getRight(density, layoutDirection) -
                subtract.getRight(density, layoutDirection)).coerceAtLeast(0)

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
