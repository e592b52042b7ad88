@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Placement of VerticalScrollLayoutModifier, as in Compose's text field scroll: the scroller
 * position follows the cursor rectangle within [height], then the child is placed shifted up by
 * the scroll offset. Written from its one caller, which passes kind 4.
 */
internal class PlacementLambda(
    private val modifier: VerticalScrollLayoutModifier,
    private val placeable: Placeable,
    private val height: Int,
    private val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val layoutResult = (modifier.textLayoutResultProvider.invoke() as TextLayoutResultProxy?)?.value
        val transformedOffset = modifier.transformedText.offsetMapping.originalToTransformed(modifier.cursorOffset)
        val cursorRect = layoutResult?.getCursorRect(transformedOffset) ?: Rect.Zero
        // Compose's default cursor thickness.
        val thickness = with(placementScope) { 2.dp.roundToPx() }
        modifier.scrollerPosition.update(
            Orientation.Vertical,
            cursorRect.copy(left = cursorRect.left, right = cursorRect.left + thickness),
            height,
            placeable.height,
        )
        with(placementScope) {
            placeable.placeRelative(0, (-modifier.scrollerPosition.offset).roundToInt())
        }
    }
}
