@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Placement of HorizontalScrollLayoutModifier, as in Compose's text field scroll: the scroller
 * position follows the cursor rectangle, then the child is placed shifted left by the scroll
 * offset. Written from its one caller.
 */
internal class PlacementBlock(
    private val modifier: HorizontalScrollLayoutModifier,
    private val scope: MeasureScope,
    private val placeable: Placeable,
    private val width: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val rtl = scope.layoutDirection == LayoutDirection.Rtl
        val layoutResult = (modifier.textLayoutResultProvider.invoke() as TextLayoutResultProxy?)?.value
        val transformedOffset = modifier.transformedText.offsetMapping.originalToTransformed(modifier.cursorOffset)
        val cursorRect = layoutResult?.getCursorRect(transformedOffset) ?: Rect.Zero
        // Compose's default cursor thickness.
        val thickness = with(scope) { 2.dp.roundToPx() }
        val left = if (rtl) placeable.width - cursorRect.left - thickness else cursorRect.left
        val right = if (rtl) placeable.width - cursorRect.left else cursorRect.left + thickness
        modifier.scrollerPosition.update(
            Orientation.Horizontal,
            cursorRect.copy(left = left, right = right),
            width,
            placeable.width,
        )
        with(placementScope) {
            placeable.placeRelative(-modifier.scrollerPosition.offset.roundToInt(), 0)
        }
    }
}
