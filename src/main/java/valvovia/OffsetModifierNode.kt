package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Layout node of RtlOffsetElement: places its child offset by width (x) and height (y), in dp.
 * fillMaxSize is the element's rtlAware flag: when true the x offset is mirrored in RTL layouts.
 */
internal class OffsetModifierNode : Modifier.Node(), LayoutModifierNode {
    var width: Float = 0f
    var height: Float = 0f
    var fillMaxSize: Boolean = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            val x = width.dp.roundToPx()
            val y = height.dp.roundToPx()
            if (fillMaxSize) {
                placeable.placeRelative(x, y)
            } else {
                placeable.place(x, y)
            }
        }
    }
}
