/*
 * Measures and places children top to bottom, with the vertical arrangement setting main-axis
 * spacing and offsets. Real measurement is handed to the shared row/column routine. That routine
 * calls back into this class for axis sizes, child constraints, main-axis positions and the final
 * placement step. The four intrinsic functions answer size queries without measuring: spacing gaps
 * and unweighted children are served first, then weighted children share the rest by weight.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.foundation.layout.Arrangement.Vertical as VerticalArrangement
import androidx.compose.foundation.layout.RowColumnMeasurePolicy as LinearMeasurePolicy
import androidx.compose.foundation.layout.measure as measureChildren
import androidx.compose.foundation.layout.rowColumnParentData
import androidx.compose.foundation.layout.weight
import androidx.compose.ui.Alignment.Horizontal as HorizontalAlignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable as ListItemInfo
import androidx.compose.ui.unit.Constraints

internal class ColumnMeasurePolicy(
    val verticalArrangement: VerticalArrangement,
    val horizontalAlignment: HorizontalAlignment
) : MeasurePolicy, LinearMeasurePolicy {

    /**
     * Passes the main-axis bounds (height) before the cross-axis bounds (width), the spacing in
     * pixels, one empty placeable slot per child and the index range 0 until size, which covers
     * every child.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = this@ColumnMeasurePolicy.measureChildren(
        constraints.minHeight,
        constraints.minWidth,
        constraints.maxHeight,
        constraints.maxWidth,
        verticalArrangement.spacing.roundToPx(),
        this,
        measurables,
        arrayOfNulls<ListItemInfo>(measurables.size),
        0,
        measurables.size
    )

    /**
     * The parameter, though named width, is compared against child heights, so it acts as the
     * height budget being shared out. An empty list gives 0.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacing = verticalArrangement.spacing.roundToPx()
        if (measurables.isEmpty()) {
            return 0
        }
        // Gaps and unweighted children are measured first; the rest is shared by weight
        var usedSpace = Math.min((measurables.size - 1) * spacing, width)
        var maxSize = 0
        var totalWeight = 0.0F
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = child.rowColumnParentData.weight
            // Weight 0 marks an unweighted child. A negative weight matches neither branch, so
            // that child is skipped in both passes.
            if (weight == 0.0F) {
                val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - usedSpace
                // usedSpace never exceeds width, so remaining is never negative. Each unweighted
                // child takes its full natural height unless less remains, and its width is asked
                // for at that height.
                val childSpace = Math.min(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                usedSpace += childSpace
                maxSize = Math.max(maxSize, child.minIntrinsicWidth(childSpace))
            } else if (weight > 0.0F) {
                totalWeight += weight
            }
        }
        // Example: budget 100, three children and spacing 10 give usedSpace 20. An unweighted
        // child of height 30 raises it to 50. Weights 1 and 3 then split 50 at round(12.5) = 13
        // per unit, so their widths are asked for at heights 13 and 39.
        val weightUnitSpace = if (totalWeight == 0.0F) {
            0
        } else if (width == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(Math.max(width - usedSpace, 0) / totalWeight)
        }
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = child.rowColumnParentData.weight
            if (weight > 0.0F) {
                // An unbounded budget leaves weighted children unbounded too. The widest answer
                // from either pass is the result.
                maxSize = Math.max(
                    maxSize,
                    child.minIntrinsicWidth(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE)
                )
            }
        }
        return maxSize
    }

    /**
     * Same two passes as minIntrinsicWidth, but each child is queried through maxIntrinsicWidth
     * instead of minIntrinsicWidth.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacing = verticalArrangement.spacing.roundToPx()
        if (measurables.isEmpty()) {
            return 0
        }
        // Gaps and unweighted children are measured first; the rest is shared by weight
        var usedSpace = Math.min((measurables.size - 1) * spacing, width)
        var maxSize = 0
        var totalWeight = 0.0F
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = child.rowColumnParentData.weight
            if (weight == 0.0F) {
                val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - usedSpace
                val childSpace = Math.min(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                usedSpace += childSpace
                maxSize = Math.max(maxSize, child.maxIntrinsicWidth(childSpace))
            } else if (weight > 0.0F) {
                totalWeight += weight
            }
        }
        val weightUnitSpace = if (totalWeight == 0.0F) {
            0
        } else if (width == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(Math.max(width - usedSpace, 0) / totalWeight)
        }
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = child.rowColumnParentData.weight
            if (weight > 0.0F) {
                maxSize = Math.max(
                    maxSize,
                    child.maxIntrinsicWidth(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE)
                )
            }
        }
        return maxSize
    }

    /**
     * Weighted children are sized so each fits its share: the largest size per unit of weight is
     * scaled by the total weight.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacing = verticalArrangement.spacing.roundToPx()
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightedSize = 0
        var fixedSize = 0
        var totalWeight = 0.0F
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = child.rowColumnParentData.weight
            val size = child.minIntrinsicHeight(height)
            if (weight == 0.0F) {
                fixedSize += size
            } else if (weight > 0.0F) {
                totalWeight += weight
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(size / weight))
            }
        }
        // Example: a fixed child of 40, a weight-1 child of 30 and a weight-2 child of 50 give
        // per-unit sizes 30 and 25. Content is then round(30 × 3) + 40 = 130, and spacing 8 makes
        // it 146.
        val contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSize
        // Unlike the width intrinsics, the gap total here is not clamped to the given size.
        return (measurables.size - 1) * spacing + contentSize
    }

    /**
     * Same as minIntrinsicHeight, but each child is queried through maxIntrinsicHeight instead of
     * minIntrinsicHeight.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacing = verticalArrangement.spacing.roundToPx()
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightedSize = 0
        var fixedSize = 0
        var totalWeight = 0.0F
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = child.rowColumnParentData.weight
            val size = child.maxIntrinsicHeight(height)
            if (weight == 0.0F) {
                fixedSize += size
            } else if (weight > 0.0F) {
                totalWeight += weight
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(size / weight))
            }
        }
        val contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSize
        return (measurables.size - 1) * spacing + contentSize
    }

    /**
     * Hash and equality depend only on the arrangement and the alignment, so policies built from
     * equal values compare equal and hash alike.
     */
    override fun hashCode(): Int = (verticalArrangement.hashCode() * 31) + horizontalAlignment.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ColumnMeasurePolicy
        return verticalArrangement == other.verticalArrangement &&
            horizontalAlignment == other.horizontalAlignment
    }

    override fun toString(): String =
        "ColumnMeasurePolicy(verticalArrangement=$verticalArrangement, horizontalAlignment=$horizontalAlignment)"

    /**
     * The shared routine reads sizes through these two: for a column the cross axis is width and
     * the main axis is height.
     */
    override fun ListItemInfo.crossAxisSize(): Int = this.width

    override fun ListItemInfo.mainAxisSize(): Int = this.height

    /**
     * The value named layoutDirection goes in layout's height position, and no alignment lines are
     * reported. Placement is left to PlaceChildrenBlock, which receives the placeables, this
     * policy, space and contentSize.
     */
    override fun placeHelper(
        placeables: Array<ListItemInfo?>,
        measureScope: MeasureScope,
        space: Int,
        contentSize: IntArray,
        layoutDirection: Int,
        width: Int,
        crossAxisOffset: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureResult = measureScope.layout(
        width, layoutDirection, emptyMap(),
        PlaceChildrenBlock(placeables, this, width, space, measureScope, contentSize)
    )

    /**
     * The arrangement writes each child's main-axis offset into the array named horizontal. It
     * works from totalSize and the sizes in the second array, running in scope for density.
     */
    override fun populateMainAxisPositions(
        totalSize: Int,
        layoutDirection: IntArray,
        horizontal: IntArray,
        scope: MeasureScope
    ) {
        with(verticalArrangement) { scope.arrange(totalSize, layoutDirection, horizontal) }
    }

    /**
     * Arguments are used by position, not name: width runs from crossAxisMin to the fourth
     * argument, and height from the first argument to the third.
     */
    override fun createConstraints(
        minWidth: Int,
        crossAxisMin: Int,
        maxWidth: Int,
        minHeight: Int,
        fixed: Boolean
    ): Constraints {
        return if (!fixed) {
            Constraints(crossAxisMin, minHeight, minWidth, maxWidth)
        } else {
            // fitPrioritizingHeight keeps the height range intact and narrows the width range when
            // the four values cannot all be stored at full precision.
            Constraints.fitPrioritizingHeight(crossAxisMin, minHeight, minWidth, maxWidth)
        }
    }
}
