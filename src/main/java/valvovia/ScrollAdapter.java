/*
 * Adapts a list state or a pager state to one item-scrolling interface. Variant 0 casts delegate
 * to ContentRepository2 and works with its laid-out lines; any other variant casts it to
 * AdStateHolder and works with pages. Callers read visible positions, ask for the pixel distance
 * to a target index and snap to it.
 */
package valvovia;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ScrollAdapter implements FloatMapper {
    public final int variant;
    public final ScrollableState delegate;
    public final FloatMapper elasticity;

    /**
     * variant must match the delegate's runtime type, or the casts in the methods throw
     * ClassCastException.
     */
    public ScrollAdapter(FloatMapper elasticity, ScrollableState delegate, int i) {
        this.variant = i;
        this.delegate = delegate;
        this.elasticity = elasticity;
    }

    @Override // valvovia.FloatMapper
    public final float dispatchDelta(float f) {
        switch (this.variant) {
            case 0:
                return this.elasticity.dispatchDelta(f);
            default:
                return this.elasticity.dispatchDelta(f);
        }
    }

    public final int calculateDistanceTo(int i) {
        switch (this.variant) {
            case 0:
                ContentRepository2 contentRepository2 = (ContentRepository2) this.delegate;
                ScrollableLayout layout = contentRepository2.getLayoutInfo();
                // With no laid-out lines there is nothing to measure from, so the distance is 0.
                if (layout.lines.isEmpty()) {
                    return 0;
                }
                int firstIndex = contentRepository2.getFirstVisibleIndex();
                if (i > getFirstLineIndex() || firstIndex > i) {
                    // A target outside the visible lines gets an estimate from the average item
                    // size. Example: average 100 and first visible index 5 with offset 30 give 100
                    // * 3 - 30 = 270 for target 8.
                    int averageItemSize = ComposeScreensKt.averageItemSize(layout) * (i - contentRepository2.getFirstVisibleIndex());
                    return averageItemSize - contentRepository2.getFirstVisibleOffset();
                }
                List lines = layout.lines;
                int size = lines.size();
                LineInfo found = null;
                for (int index = 0; index < size; index++) {
                    LineInfo line = (LineInfo) lines.get(index);
                    if (line.index == i) {
                        found = line;
                        break;
                    }
                }
                // A visible target uses its line's offset directly, or 0 if no line has that
                // index.
                return found != null ? found.offset : 0;
            default:
                AdStateHolder adStateHolder = (AdStateHolder) this.delegate;
                int pageDelta = i - adStateHolder.getCurrentPage();
                // Example: a page size with spacing of 500, current page 2, offset fraction 0.2
                // and target 4 give 500 * 2 - 0.2 * 500 = 900.
                int distance = FloatRounding.roundToInt(adStateHolder.getPageSizeWithSpacing() * pageDelta - adStateHolder.getCurrentPageOffsetFraction() * adStateHolder.getPageSizeWithSpacing() + 0.0f);
                // Clamps the resulting absolute offset into the min to max scroll range and
                // returns only the change. With current offset 1100, 1100 + 900 clamps to a max of
                // 1800, giving 700.
                return (int) (ClampMath.coerceIn(PagerScrollUtils.currentScrollOffset(adStateHolder) + distance, adStateHolder.minScrollOffset, adStateHolder.maxScrollOffset) - PagerScrollUtils.currentScrollOffset(adStateHolder));
        }
    }

    public final int getEnd() {
        switch (this.variant) {
            case 0:
                return ((ContentRepository2) this.delegate).getFirstVisibleOffset();
            default:
                return ((AdStateHolder) this.delegate).firstVisiblePageOffset;
        }
    }

    public final int getFirstLineIndex() {
        switch (this.variant) {
            case 0:
                // Returns the index of the LineInfo that CollectionsKt.X gives for lines, or 0
                // when that is null.
                LineInfo lineInfo = (LineInfo) CollectionsKt.X(((ContentRepository2) this.delegate).getLayoutInfo().lines);
                if (lineInfo != null) {
                    return lineInfo.index;
                }
                return 0;
            default:
                // CollectionsKt.last throws NoSuchElementException when no page is visible.
                return ((PageItemInfo) CollectionsKt.last(((AdStateHolder) this.delegate).getLayoutInfo().visiblePagesInfo)).index;
        }
    }

    public final int getStart() {
        switch (this.variant) {
            case 0:
                return ((ContentRepository2) this.delegate).getFirstVisibleIndex();
            default:
                return ((AdStateHolder) this.delegate).firstVisiblePage;
        }
    }

    public final void scrollTo(int i) {
        switch (this.variant) {
            case 0:
                ((ContentRepository2) this.delegate).snapToItem(i);
                return;
            default:
                AdStateHolder adStateHolder = (AdStateHolder) this.delegate;
                float pageSize = adStateHolder.getPageSizeWithSpacing();
                // The offset fraction is 0 whether or not the page size is 0, so this snaps to the
                // start of page i.
                adStateHolder.snapToPage(i, pageSize != 0.0f ? 0.0f / pageSize : 0.0f, true);
                return;
        }
    }
}
