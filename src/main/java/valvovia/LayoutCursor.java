/*
 * Walks text one laid-out line at a time for accessibility. following returns the range of the
 * next line and preceding the range of the previous one. Both read the text and TextLayoutResult
 * that initialize stores, so initialize must run first.
 */
package valvovia;

import androidx.compose.ui.platform.AccessibilityIterators;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class LayoutCursor extends AccessibilityIterators.AbstractTextSegmentIterator {
    public static LayoutCursor instance;
    public static final ResolvedTextDirection DIRECTION_START = ResolvedTextDirection.Rtl;
    public static final ResolvedTextDirection DIRECTION_END = ResolvedTextDirection.Ltr;
    public TextLayoutResult layoutResult;

    @Override
    public final int[] following(int current) {
        if (getText().length() > 0 && current < getText().length()) {
            int line;
            if (current < 0) {
                line = layoutResult.getMultiParagraph().getLineForOffset(0);
            } else {
                line = layoutResult.getMultiParagraph().getLineForOffset(current);
                if (getLineEdgeIndex(line, DIRECTION_START) != current) {
                    line++;
                }
            }
            if (line < layoutResult.getMultiParagraph().getLineCount()) {
                // The end edge is the line's last character, so adding 1 makes the end exclusive.
                // A line covering offsets 10 to 19 gives 10 and 20.
                return getRange(getLineEdgeIndex(line, DIRECTION_START), getLineEdgeIndex(line, DIRECTION_END) + 1);
            }
        }
        return null;
    }

    @Override
    public final int[] preceding(int current) {
        if (getText().length() > 0 && current > 0) {
            int length = getText().length();
            int line;
            if (current > length) {
                line = layoutResult.getMultiParagraph().getLineForOffset(getText().length());
            } else {
                line = layoutResult.getMultiParagraph().getLineForOffset(current);
                if (getLineEdgeIndex(line, DIRECTION_END) + 1 != current) {
                    line--;
                }
            }
            if (line >= 0) {
                return getRange(getLineEdgeIndex(line, DIRECTION_START), getLineEdgeIndex(line, DIRECTION_END) + 1);
            }
        }
        return null;
    }

    public final int getLineEdgeIndex(int line, ResolvedTextDirection direction) {
        int lineStart = layoutResult.getLineStart(line);
        if (direction != layoutResult.getParagraphDirection(lineStart)) {
            return layoutResult.getLineStart(line);
        }
        return layoutResult.getMultiParagraph().getLineEnd(line, false) - 1;
    }

    public final void initialize(String text, TextLayoutResult layoutResult) {
        this.text = text;
        this.layoutResult = layoutResult;
    }
}
