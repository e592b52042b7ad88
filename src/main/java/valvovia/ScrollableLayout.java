/*
 * Measure result for a list of measured lines. It passes size, alignment lines, parent data and
 * placement on to a wrapped delegate. shiftLines tries to apply a scroll delta in place: it moves
 * each non-collapsed line's offset and selected entries of its offsets, then returns a new layout
 * with an updated start offset, or null when that cannot be done. packedSize packs the delegate's
 * height and width into one long.
 */
package valvovia;

import androidx.compose.ui.unit.Density;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ScrollableLayout implements MeasureResult {
    /**
     * Its size bounds the new start offset in shiftLines.
     */
    public final MeasuredLine line;
    public final int startOffset;
    public final boolean hasOverflow;
    public final float width;
    public final MeasureResult delegate;
    public final float height;
    public final boolean scrollable;
    public final CoroutineScope2 style;
    public final Density density;
    public final long packedMetrics;
    /**
     * Visible MeasuredLine entries; shiftLines changes them in place, so the old and new layouts
     * share the shifted objects.
     */
    public final List lines;
    public final int viewportTop;
    public final int viewportBottom;
    public final int maxLines;
    public final Orientation layoutFrame;
    public final int firstVisibleLine;
    public final int lastVisibleLine;

    public ScrollableLayout(
            MeasuredLine line,
            int startOffset,
            boolean hasOverflow,
            float width,
            MeasureResult delegate,
            float height,
            boolean scrollable,
            CoroutineScope2 style,
            Density density,
            long packedMetrics,
            List lines,
            int viewportTop,
            int viewportBottom,
            int maxLines,
            Orientation layoutFrame,
            int firstVisibleLine,
            int lastVisibleLine) {
        this.line = line;
        this.startOffset = startOffset;
        this.hasOverflow = hasOverflow;
        this.width = width;
        this.delegate = delegate;
        this.height = height;
        this.scrollable = scrollable;
        this.style = style;
        this.density = density;
        this.packedMetrics = packedMetrics;
        this.lines = lines;
        this.viewportTop = viewportTop;
        this.viewportBottom = viewportBottom;
        this.maxLines = maxLines;
        this.layoutFrame = layoutFrame;
        this.firstVisibleLine = firstVisibleLine;
        this.lastVisibleLine = lastVisibleLine;
    }

    /**
     * Width, height, alignment lines, parent data and placement all come from delegate, not from
     * the stored fields.
     */
    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final void placeChildren() {
        this.delegate.placeChildren();
    }

    @Override
    public final Function1 getParentData() {
        return this.delegate.getParentData();
    }

    public final ScrollableLayout shiftLines(int delta, boolean updateKeys) {
        // The layout must not be scrollable and must have lines and a line; otherwise the result
        // is null.
        if (!scrollable && !lines.isEmpty() && line != null) {
            int lineSize = line.size;
            int newStartOffset = startOffset - delta;
            // The new start must lie in [0, line.size): with startOffset 3, delta 5 gives -2 and
            // returns null; with line.size 8, delta -5 gives 8, also null.
            if (newStartOffset < 0 || newStartOffset >= lineSize) {
                return null;
            }
            List visibleLines = lines;
            // first and last cannot throw here, because the guard above rules out an empty list.
            MeasuredLine first = (MeasuredLine) CollectionsKt.first(visibleLines);
            MeasuredLine last = (MeasuredLine) CollectionsKt.last(visibleLines);
            // A collapsed first or last line blocks the in-place shift, and the method falls
            // through to null.
            if (!first.collapsed && !last.collapsed) {
                int firstOffset = first.offset;
                int bottom = viewportBottom;
                int top = viewportTop;
                // The shift must stay inside the space left before the first or after the last line.
                label111: {
                    // A negative delta needs both end lines to reach more than -delta past top and
                    // bottom: first.offset 0, size 50 and top 20 leave 30, so -29 passes and -30
                    // fails.
                    if (delta < 0) {
                        int firstLineOffset = first.offset;
                        if (Math.min(firstLineOffset + first.size - top, last.offset + last.size - bottom) > -delta) {
                            break label111;
                        }
                    } else if (Math.min(top - firstOffset, bottom - last.offset) > delta) {
                        break label111;
                    }

                    return null;
                }

                // count is read once; the loop changes line contents but not the list's size.
                int count = ((Collection) visibleLines).size();

                for (int index = 0; index < count; index++) {
                    MeasuredLine item = (MeasuredLine) visibleLines.get(index);
                    boolean reversed = item.reversed;
                    int[] offsets = item.offsets;
                    // Collapsed lines between the ends are left where they are.
                    if (!item.collapsed) {
                        item.offset += delta;
                        int offsetCount = offsets.length;

                        for (int offsetIndex = 0; offsetIndex < offsetCount; offsetIndex++) {
                            // A non-reversed line moves only even indices and a reversed line only
                            // odd ones: offsets [0, 5, 10, 15] with delta 3 become [3, 5, 13, 15],
                            // or [0, 8, 10, 18] if reversed.
                            int parity = offsetIndex & 1;
                            if (!reversed || parity == 0) {
                                if (reversed || parity != 0) {
                                    continue;
                                }
                            }

                            offsets[offsetIndex] += delta;
                        }

                        // With updateKeys, every item slot of the line in layoutInfo gets the
                        // line's own key.
                        if (updateKeys) {
                            int itemCount = item.items.size();

                            for (int keyIndex = 0; keyIndex < itemCount; keyIndex++) {
                                item.layoutInfo.setKeyAt(keyIndex, item.key);
                            }
                        }
                    }
                }

                // hasOverflow becomes true once a positive delta is applied; apart from the start
                // offset and the float slot, every field carries over.
                return new ScrollableLayout(
                        line,
                        newStartOffset,
                        hasOverflow || delta > 0,
                        delta,
                        delegate,
                        height,
                        scrollable,
                        style,
                        density,
                        packedMetrics,
                        lines,
                        viewportTop,
                        viewportBottom,
                        maxLines,
                        layoutFrame,
                        firstVisibleLine,
                        lastVisibleLine);
            }
        }

        return null;
    }

    public final long packedSize() {
        // Height fills the upper 32 bits and width the lower 32, masked so a negative width cannot
        // spill into them: height 2 and width 3 give 0x0000000200000003.
        return (long) delegate.getHeight() << 32 | ((long) delegate.getWidth() & 4294967295L);
    }
}
