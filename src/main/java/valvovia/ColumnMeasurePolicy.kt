package valvovia

import androidx.datastore.preferences.protobuf.n

internal class ColumnMeasurePolicy(
    val verticalArrangement: VerticalArrangement,
    val horizontalAlignment: HorizontalAlignment
) : u09, LinearMeasurePolicy {

    /**
     * One null result slot is allocated per child, and the child count is passed alongside.
     */
    override fun w09.b(
        measurables: List<*>,
        constraints: Long
    ): v09 = Checks.measureChildren(
        this@ColumnMeasurePolicy,
        RangeBits.minWidth(constraints),
        RangeBits.maxWidth(constraints),
        RangeBits.minHeight(constraints),
        RangeBits.maxHeight(constraints),
        O(verticalArrangement.spacing()),
        this,
        measurables,
        arrayOfNulls<ListItemInfo>(measurables.size),
        measurables.size
    )

    /**
     * Two passes run here. Unweighted children take space first, each capped by what the gaps and
     * earlier children left, and weighted children then share the rest. Only a weight of exactly 0
     * counts as unweighted, and negative weights are skipped in both passes.
     */
    override fun ty9.c(
        measurables: List<o09>,
        width: Int
    ): Int {
        val spacing = O(verticalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        // Gaps and unweighted children are measured first; the rest is shared by weight
        var usedSpace = Math.min((measurables.size - 1) * spacing, width)
        var maxSize = 0
        var totalWeight = 0.0F
        // usedSpace never exceeds width, because each child takes at most width minus usedSpace.
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = n.l(n.k(child))
            if (weight == 0.0F) {
                // Int.MAX_VALUE means unbounded and is passed on as is instead of being subtracted
                // from.
                val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - usedSpace
                val childSpace = Math.min(child.a(Int.MAX_VALUE), remaining)
                usedSpace += childSpace
                maxSize = Math.max(maxSize, child.G(childSpace))
            } else if (weight > 0.0F) {
                totalWeight += weight
            }
        }
        val weightUnitSpace = if (totalWeight == 0.0F) {
            0
        } else if (width == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            // Example: width 100, three children, spacing 10 and one unweighted child taking 30
            // give usedSpace 50. A total weight of 2 then gives 25 per unit, so a child of weight
            // 1.5 is offered round(37.5) = 38.
            Math.round(Math.max(width - usedSpace, 0) / totalWeight)
        }
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = n.l(n.k(child))
            if (weight > 0.0F) {
                maxSize = Math.max(
                    maxSize,
                    child.G(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE)
                )
            }
        }
        return maxSize
    }

    /**
     * Same two passes as c, but each child is queried through C instead of G.
     */
    override fun ty9.d(
        measurables: List<o09>,
        width: Int
    ): Int {
        val spacing = O(verticalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        // Gaps and unweighted children are measured first; the rest is shared by weight
        var usedSpace = Math.min((measurables.size - 1) * spacing, width)
        var maxSize = 0
        var totalWeight = 0.0F
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = n.l(n.k(child))
            if (weight == 0.0F) {
                val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - usedSpace
                val childSpace = Math.min(child.a(Int.MAX_VALUE), remaining)
                usedSpace += childSpace
                maxSize = Math.max(maxSize, child.C(childSpace))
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
            val weight = n.l(n.k(child))
            if (weight > 0.0F) {
                maxSize = Math.max(
                    maxSize,
                    child.C(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE)
                )
            }
        }
        return maxSize
    }

    /**
     * Every weighted child must get at least its own size from its weight share, so the largest
     * size-to-weight ratio sets the unit for all of them. Fixed children and gaps are added after
     * that.
     */
    override fun ty9.i(
        measurables: List<o09>,
        height: Int
    ): Int {
        val spacing = O(verticalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightedSize = 0
        var fixedSize = 0
        var totalWeight = 0.0F
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = n.l(n.k(child))
            val size = child.y(height)
            if (weight == 0.0F) {
                fixedSize += size
            } else if (weight > 0.0F) {
                totalWeight += weight
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(size / weight))
            }
        }
        // Example: one unweighted child of 20 and children of weight 1 and 2 with sizes 30 and 50
        // give ratios 30 and 25. The unit is 30, so the content is 30 * 3 + 20 = 110 before gaps.
        val contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSize
        // Unlike c and d, the gap total here is not clamped to the given size.
        return (measurables.size - 1) * spacing + contentSize
    }

    /**
     * Same as i, but each child is queried through a instead of y.
     */
    override fun ty9.h(
        measurables: List<o09>,
        height: Int
    ): Int {
        val spacing = O(verticalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightedSize = 0
        var fixedSize = 0
        var totalWeight = 0.0F
        for (index in 0 until measurables.size) {
            val child = measurables[index]
            val weight = n.l(n.k(child))
            val size = child.a(height)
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
     * Built from the same two fields that equals compares, so equal policies hash alike.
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

    override fun measuredWidth(placeable: ListItemInfo): Int = placeable.width

    override fun measuredHeight(placeable: ListItemInfo): Int = placeable.height

    override fun placeChildren(
        placeables: Array<ListItemInfo?>,
        measureScope: w09,
        space: Int,
        contentSize: IntArray,
        layoutDirection: Int,
        width: Int
    ): v09 = w09.w0(
        measureScope, width, layoutDirection,
        PlaceChildrenBlock(placeables, this, width, space, measureScope, contentSize)
    )

    override fun arrangeChildren(
        totalSize: Int,
        scope: w09,
        layoutDirection: IntArray,
        horizontal: IntArray
    ) {
        verticalArrangement.arrange(totalSize, scope, layoutDirection, horizontal)
    }

    override fun childConstraints(
        minWidth: Int,
        maxWidth: Int,
        minHeight: Int,
        fixed: Boolean
    ): Long {
        return if (!fixed) {
            ConstraintsFactory.create(0, minHeight, minWidth, maxWidth)
        } else {
            ConstraintsPacker.pack(0, minHeight, minWidth, maxWidth)
        }
    }
}
