/*
 * Combines two WindowInsets edge by edge. Both are asked for each edge with the same density, and
 * for left and right also with the same layout direction, and the larger value is reported.
 */
package valvovia

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density


/**
 * Union of two window insets; each side is the larger of the two, so it satisfies both, e.g. tops
 * 40 and 60 give 60.
 */
class UnionInsets(
    private val first: WindowInsets,
    private val second: WindowInsets
) : WindowInsets {

    override fun getTop(density: Density): Int {
        return maxOf(
            first.getTop(density),
            second.getTop(density)
        )
    }

    override fun getBottom(density: Density): Int {
        return maxOf(
            first.getBottom(density),
            second.getBottom(density)
        )
    }

    override fun getLeft(density: Density, direction: LayoutDirection): Int {
        return maxOf(
            first.getLeft(density, direction),
            second.getLeft(density, direction)
        )
    }

    override fun getRight(density: Density, direction: LayoutDirection): Int {
        return maxOf(
            first.getRight(density, direction),
            second.getRight(density, direction)
        )
    }

    /**
     * Equality depends on order: UnionInsets(a, b) equals only a union with the same first and the
     * same second, so it does not equal UnionInsets(b, a), even though both report the same edges.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnionInsets) return false

        return other.first == first && other.second == second
    }

    /**
     * Matching equals, the hash weights second by 31, so swapping the two operands usually changes
     * it.
     */
    override fun hashCode(): Int {
        return first.hashCode() + second.hashCode() * 31
    }

    override fun toString(): String {
        return "($first ∪ $second)"
    }
}
