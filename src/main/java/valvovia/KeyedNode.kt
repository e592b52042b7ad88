/*
 * A layout modifier node that measures its one child at the child's own intrinsic width, picked by
 * key. Its four intrinsic queries report that same width and pass heights through, so a parent
 * that asks for intrinsics sees the width measure will use. key is lateinit and must be set before
 * the first measure or intrinsic query. enabled decides whether the incoming constraints still
 * bound the result.
 */
package valvovia

import androidx.compose.foundation.layout.IntrinsicSize as IntrinsicSizeMode
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrain

/**
 * Node of KeyedNodeElement, as Compose's intrinsic width node: the child is measured at its min or
 * max intrinsic width ([key]) for the incoming max height; with [enabled] that width is also kept
 * within the incoming constraints. Written from its one caller.
 */
internal class KeyedNode : Modifier.Node(), LayoutModifierNode {
    lateinit var key: IntrinsicSizeMode
    var enabled: Boolean = false

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The width is raised to at least 0 because Constraints.fixedWidth rejects a negative
        // width.
        val measuredWidth = intrinsicWidth(measurable, constraints.maxHeight).coerceAtLeast(0)
        val contentConstraints = Constraints.fixedWidth(measuredWidth)
        // With enabled, constrain pulls the fixed width into the incoming range: an intrinsic
        // width of 150 against a max width of 100 gives 100. Without it the child gets 150 and an
        // unbounded height.
        val placeable = measurable.measure(
            if (enabled) constraints.constrain(contentConstraints) else contentConstraints
        )
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(IntOffset.Zero)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        intrinsicWidth(measurable, height)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        intrinsicWidth(measurable, height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        measurable.minIntrinsicHeight(width)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        measurable.maxIntrinsicHeight(width)

    private fun intrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        if (key == IntrinsicSizeMode.Min) measurable.minIntrinsicWidth(height) else measurable.maxIntrinsicWidth(height)
}
