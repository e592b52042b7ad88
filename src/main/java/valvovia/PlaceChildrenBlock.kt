@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.foundation.layout.crossAxisAlignment
import androidx.compose.foundation.layout.rowColumnParentData
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * Placement block of [ColumnMeasurePolicy.placeHelper]. Each child goes to its main axis position
 * from [mainAxisPositions]; across, it is aligned by its own cross axis alignment (set through the
 * column scope's align modifiers) or else by the policy's horizontal alignment, within
 * [crossAxisLayoutSize], in the measure scope's layout direction.
 */
internal class PlaceChildrenBlock(
    private val placeables: Array<Placeable?>,
    private val policy: ColumnMeasurePolicy,
    private val crossAxisLayoutSize: Int,
    private val beforeCrossAxisAlignmentLine: Int,
    private val measureScope: MeasureScope,
    private val mainAxisPositions: IntArray
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        placeables.forEachIndexed { index, child ->
            val placeable = child!!
            val crossAxisAlignment = placeable.rowColumnParentData?.crossAxisAlignment
            val crossAxisPosition = if (crossAxisAlignment == null) {
                policy.horizontalAlignment.align(
                    0,
                    crossAxisLayoutSize - placeable.width,
                    measureScope.layoutDirection
                )
            } else {
                crossAxisAlignment.align(
                    crossAxisLayoutSize - placeable.width,
                    measureScope.layoutDirection,
                    placeable,
                    beforeCrossAxisAlignmentLine
                )
            }
            with(scope) { placeable.place(crossAxisPosition, mainAxisPositions[index]) }
        }
    }
}
