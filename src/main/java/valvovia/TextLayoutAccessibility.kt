@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.compose.ui.platform.AccessibilityIterators
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.semantics.SemanticsNode

/**
 * Line-based text layout provider for accessibility
 */
class TextLayoutAccessibility : AccessibilityIterators.AbstractTextSegmentIterator() {

    companion object {

        var instance: TextLayoutAccessibility? = null

        val rtlDirection = ResolvedTextDirection.Rtl
        val ltrDirection = ResolvedTextDirection.Ltr

    }

    lateinit var layoutResult: TextLayoutResult

    lateinit var node: SemanticsNode

    /**
     * Sets the text's layout and the node being connected to the layout provider,
     * which provides access to the layout's information.
     */
    fun setLayout(text: String, layoutResult: TextLayoutResult, node: SemanticsNode) {
        this.text = text
        this@TextLayoutAccessibility.layoutResult = layoutResult
        this@TextLayoutAccessibility.node = node
    }

    /**
     * Returns [offset, end) covering the lines that fit within one node height from start. Returns
     * null on empty text, a start past the end, or unavailable bounds.
     */
    override fun following(start: Int): IntArray? {
        if (text.isEmpty() || start >= text.length) {
            return null
        }

        // Returns text up to the line beyond half the node's height boundary.
        // This works in tandem with the preceding method to discover what text
        // the node's bounds intersect, and what text it doesn't. This operation
        // retrieves possible text up to the node's potential intersection based on
        // the line height.
        val defaultHeight = run {
            val nodeBounds = (try {
                node.boundsInRoot
            } catch (e: IllegalStateException) {
                return null
            })
            Math.round(nodeBounds.bottom - nodeBounds.top)
        }

        // A negative start is treated as 0.
        val offset = if (start <= 0) 0 else start
        val line = layoutResult.multiParagraph.getLineForOffset(offset)
        // For example, a line top of 100 with a node 300 high gives 400.
        val textBounds = layoutResult.multiParagraph.getLineTop(line) + defaultHeight
        // At or below the last line's top, the range runs to the last line.
        val maxHeight = layoutResult.multiParagraph.getLineTop(layoutResult.multiParagraph.lineCount - 1)

        // Split the text when possible.
        val horizontalOffset = (if (textBounds < maxHeight) layoutResult.multiParagraph.getLineForVerticalPosition(textBounds)
        else layoutResult.multiParagraph.lineCount) -1

        // Assign the canditate offsets to array.
        return getRange(offset, getLineEnd(horizontalOffset, ltrDirection) + 1)
    }

    /**
     * y is used as a character offset, clamped to the text length. The returned start lies about
     * one node height above it.
     */
    override fun preceding(y: Int): IntArray? {
        if (text.isEmpty() || y <= 0) {
            return null
        }

        // Returns text beyond the half height boundary of the minimum line height of the parent.
        // This operation calculates possible text that start after node's line height.
        // This works in tandem with the following method to discover what text the node's bounds
        // intersect, and what text it doesn't. The returned offset result will yield only new text
        // info beyond the calculation for the return of the following method.
        val defaultHeight = run {
            val nodeBounds = (try {
                node.boundsInRoot
            } catch (e: IllegalStateException) {
                return null
            })
            Math.round(nodeBounds.bottom - nodeBounds.top)
        }

        val limit = text.length
        val offset = if (limit <= y) limit else y
        val line = layoutResult.multiParagraph.getLineForOffset(offset)
        val textBounds = layoutResult.multiParagraph.getLineTop(line) - defaultHeight
        // A bound at or above the top starts from line 0.
        val horizontalOffset = if (textBounds > 0f) layoutResult.multiParagraph.getLineForVerticalPosition(textBounds) else 0

        // Assign the canditate offsets to array.
        return getRange(
            getLineEnd(if (offset == text.length && horizontalOffset < line) horizontalOffset + 1 else horizontalOffset, rtlDirection),
            offset
        )
    }

    /**
     * offset is passed as a line index. A line whose paragraph direction differs from direction
     * yields its start offset; otherwise it yields the last character index of the line.
     */
    fun getLineEnd(offset: Int, direction: ResolvedTextDirection): Int {
        val textDirection = layoutResult.getLineStart(offset)
        val lineDirection = layoutResult.getParagraphDirection(textDirection)
        if (direction != lineDirection) {
            return layoutResult.getLineStart(offset)
        } else {
            return layoutResult.multiParagraph.getLineEnd(offset, false) - 1
        }
    }

}
