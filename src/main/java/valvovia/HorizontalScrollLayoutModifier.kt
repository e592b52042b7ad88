/*
 * A layout modifier for a horizontally scrolling text field: it measures the child at its full
 * width when the text is too wide, then gives placement to PlacementBlock along with the scroller
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.text.TextFieldScrollerPosition as ScrollerPosition
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.unit.Constraints

// Internal, as its scroller position is Compose's internal TextFieldScrollerPosition.
internal data class HorizontalScrollLayoutModifier(
    @JvmField val scrollerPosition: ScrollerPosition,
    @JvmField val cursorOffset: Int,
    @JvmField val transformedText: TransformedText,
    @JvmField val textLayoutResultProvider: Function0<*>,
) : LayoutModifier {

    /**
     * The modifier's own width is capped at the incoming maximum while the child keeps its full
     * width; for example, a 500-pixel child in a 300-pixel slot gets a 300-pixel layout, and the
     * 500-pixel child is handed to PlacementBlock.
     */
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val measure = this
        var j = constraints
        // Lets the child grow horizontally when it does not fit into the incoming width.
        if (measurable.maxIntrinsicWidth(constraints.maxHeight) >= constraints.maxWidth) {
            j = constraints.copy(maxWidth = Int.MAX_VALUE)
        }
        val inner = measurable.measure(j)
        val width = Math.min(inner.width, constraints.maxWidth)
        return measure.layout(width, inner.height, emptyMap(), PlacementBlock(this@HorizontalScrollLayoutModifier, measure, inner, width))
    }
}
