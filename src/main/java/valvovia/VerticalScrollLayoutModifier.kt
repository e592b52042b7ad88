/*
 * Measures a text field's content with no height limit and reports a height clipped to the
 * incoming maximum, so content can be taller than the space it is shown in. Placement goes to
 * PlacementLambda, which receives this modifier, the measured placeable and the clipped height.
 * equals compares the scroller position by identity and the other constructor values by equality,
 * so a modifier built with a different position object counts as changed. The file-level
 * suppression allows references to Compose internals such as TextFieldScrollerPosition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.text.TextFieldScrollerPosition as ScrollerPosition
import androidx.compose.ui.layout.LayoutModifier as LayoutMeasuringModifier
import androidx.compose.ui.layout.Measurable as MeasurableChild
import androidx.compose.ui.layout.MeasureResult as LayoutResult
import androidx.compose.ui.layout.MeasureScope as LayoutScope
import androidx.compose.ui.text.input.TransformedText as TransformedTextResult
import androidx.compose.ui.unit.Constraints

// Internal, as its scroller position is Compose's internal TextFieldScrollerPosition.
internal class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedTextResult,
    val textLayoutResultProvider: Function0<*>,
) : LayoutMeasuringModifier {

    override fun LayoutScope.measure(
        measurable: MeasurableChild,
        constraints: Constraints
    ): LayoutResult {
        val scope = this
        // Replacing only maxHeight keeps the incoming width bounds and minimum height for the
        // child.
        val maxHeight = Integer.MAX_VALUE
        // The child is measured with unbounded height; the reported height is clipped to the incoming maximum.
        val placeable = measurable.measure(constraints.copy(maxHeight = maxHeight))
        // For example, with a maximum of 200 and content 350 tall, the child is measured at 350
        // and the layout reports 200.
        val height = minOf(placeable.height, constraints.maxHeight)
        return scope.layout(placeable.width, height, emptyMap(), PlacementLambda(this@VerticalScrollLayoutModifier, placeable, height, 4))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalScrollLayoutModifier) return false

        // Two distinct position objects make the modifiers unequal even if the positions hold the
        // same values.
        if (scrollerPosition !== other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four values that equals checks, each step multiplying by 31;
        // cursorOffset is added as its raw Int.
        var result = scrollerPosition.hashCode()
        result = 31 * result + cursorOffset
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(scrollerPosition=$scrollerPosition, " +
            "cursorOffset=$cursorOffset, transformedText=$transformedText, " +
            "textLayoutResultProvider=$textLayoutResultProvider)"
    }
}
