/*
 * Places a dropdown popup beside its anchor inside the window by trying several horizontal and
 * vertical positions in a fixed order and taking the first that fits. calculatePosition converts
 * the density-dependent offset and a 48dp vertical margin to pixels, then resolves x and y
 * separately from candidate lists. It reports the anchor and the chosen popup rectangle through
 * onPositionCalculated and returns the popup's top-left corner. equals, hashCode and toString
 * cover the three constructor values, so providers built from equal inputs compare equal.
 */
package valvovia

import kotlin.math.max
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

public class DropdownMenuPositionProvider(
    public val contentOffset: DpOffset,
    public val density: Density,
    public val onPositionCalculated: Function2<IntRect, IntRect, Unit>
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {


        // The margin is kept clear only at the top and bottom of the window; horizontal placement
        // may use the full width. At density 2 it is 96 px.
        val safeAreaPadding = with(density) {
            48.dp.roundToPx()
        }

        // In right-to-left layouts the x offset is negated, so a positive x offset moves the popup
        // toward the end side in either direction.
        val offset = with(density) {
            IntOffset(
                x = contentOffset.x.roundToPx() *
                        (if (layoutDirection == LayoutDirection.Ltr) 1 else -1),
                y = contentOffset.y.roundToPx()
            )
        }

        val anchorStart = anchorBounds.left
        val anchorEnd = anchorBounds.right
        val popupWidth = popupContentSize.width
        val windowWidth = windowSize.width

        // leftStart lines up the popup's left edge with the anchor's left edge, and rightStart
        // lines up the right edges; both include the offset.
        val leftStart = anchorStart + offset.x
        val rightStart = anchorEnd - popupWidth + offset.x
        val maxStart = windowWidth - popupWidth


        // Horizontal candidates in order of preference; the first one that fits in the window wins.
        val startCandidates =
            if (layoutDirection == LayoutDirection.Ltr) {
                // The third candidate pins the popup to the left window edge when the anchor
                // starts off-screen to the left, and otherwise to the right window edge.
                listOf(
                    leftStart,
                    rightStart,
                    if (anchorStart < 0) 0 else maxStart
                )
            } else {
                // This mirrors the LTR order: right-aligned first, then left-aligned, then pinned
                // to the right edge if the anchor runs past the window, otherwise to the left
                // edge.
                listOf(
                    rightStart,
                    leftStart,
                    if (anchorEnd > windowWidth) maxStart else 0
                )
            }
        // Example: LTR, window 1080 wide, anchor 900..1000, popup 300 wide, zero offset. leftStart
        // 900 would end at 1200 and fails, so rightStart 700, ending at 1000, wins. If the popup
        // is wider than the window, no candidate fits and rightStart is used even though it
        // overflows.
        val popupStartX =
            startCandidates.firstOrNull { it >= 0 && it + popupWidth <= windowWidth }
                ?: rightStart


        val popupHeight = popupContentSize.height
        val windowHeight = windowSize.height
        val anchorTop = anchorBounds.top
        val anchorBottom = anchorBounds.bottom

        // topStart puts the popup below the anchor, bottomStart puts it above with the offset
        // mirrored, middleStartY centers it on the anchor's top edge, and maxY pins it to the
        // bottom of the padded area.
        val topStart = anchorBottom + offset.y
        val bottomStart = anchorTop - popupHeight - offset.y
        val middleStartY = anchorTop - popupHeight / 2 + offset.y
        val maxY = windowHeight - popupHeight - safeAreaPadding

        // Vertical candidates must keep the popup inside the padded window area.
        val yCandidates =
            listOf(
                max(topStart, safeAreaPadding),
                bottomStart,
                middleStartY,
                maxY
            )
        // Example: 96 px margin, window 2000 high, anchor 1800..1880, popup 400 high. topStart
        // 1880 would end at 2280, past 1904, so bottomStart 1400 is chosen. A popup taller than
        // the window minus both margins fits nowhere and falls back to bottomStart.
        val popupStartY =
            yCandidates.firstOrNull {
                it >= safeAreaPadding &&
                        it + popupHeight <= windowHeight - safeAreaPadding
            } ?: bottomStart

        // The callback runs on every calculation, before the offset is returned, with the popup
        // rectangle in window pixel coordinates.
        onPositionCalculated(
            anchorBounds,
            IntRect(
                popupStartX,
                popupStartY,
                popupStartX + popupWidth,
                popupStartY + popupHeight
            )
        )


        return IntOffset(x = popupStartX, y = popupStartY)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false
        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        // The callback is compared with its own equals, which for an ordinary lambda is identity,
        // so passing a new lambda makes two providers unequal.
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=$contentOffset, density=$density, onPositionCalculated=$onPositionCalculated)"
    }
}
