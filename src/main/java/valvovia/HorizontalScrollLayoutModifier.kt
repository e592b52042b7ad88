package valvovia

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.layout.LayoutModifier

data class HorizontalScrollLayoutModifier(
    @JvmField val scrollerPosition: ScrollerPosition,
    @JvmField val cursorOffset: Int,
    @JvmField val transformedText: TransformedText,
    @JvmField val textLayoutResultProvider: Function0<*>,
) : LayoutModifier {

    /**
     * The child may be measured wider than allowed, but the reported width is capped at the
     * incoming maximum. For example, a 900 px child in a 600 px limit reports 600.
     */
    override fun measure(measure: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        var j = constraints
        // Lets the child grow horizontally when it does not fit into the incoming width.
        if (measurable.minIntrinsicWidth(RangeBits.maxHeight(constraints)) >= RangeBits.maxWidth(constraints)) {
            j = RangeBits.copyConstraints(0, constraints, Int.MAX_VALUE, 0, 0, 13)
        }
        val inner = measurable.measure(j)
        val width = Math.min(inner.width, RangeBits.maxWidth(constraints))
        return MeasureScope.layout(measure, width, inner.height, PlacementBlock(this, measure, inner, width))
    }
}
