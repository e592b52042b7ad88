/*
 * Lays children out as a grid whose column count comes from the arrangement. The width is split
 * into equal columns after subtracting the gaps, every child is measured at that column width, and
 * each row takes the tallest child's height. Rows are what CollectionsKt.H returns for the
 * measured children and the column count. The height adds up the rows and the gaps between them,
 * and FlowRowPlacer receives the rows and spacings to place them.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FlowMeasurePolicy implements AlignmentBox {
    public final TransitionHolder arrangement;
    public final float lineSpacing;
    public final float spacing;

    public FlowMeasurePolicy(float spacing, float lineSpacing, TransitionHolder arrangement) {
        this.spacing = spacing;
        this.lineSpacing = lineSpacing;
        this.arrangement = arrangement;
    }

    @Override
    public final MeasureResult2 measure(MeasureScope measureScope, List list, long constraints) {
        int maxWidth = ConstraintValues.maxWidth(constraints);
        float spacing = this.spacing;
        int spacingPx = measureScope.O(spacing);
        TransitionHolder transitionHolder = this.arrangement;
        // Integer division drops the remainder: maxWidth 1000, spacingPx 10 and 3 columns give
        // (1000 - 20) / 3 = 326, leaving 2 px unused. A column count of 0 throws
        // ArithmeticException here.
        int itemWidth = (maxWidth - (transitionHolder.columnCount() - 1) * spacingPx) / transitionHolder.columnCount();
        long itemConstraints = ConstraintFactory.create(0, itemWidth, 0, 0, 13);
        ArrayList placeables = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (Object measurable : list) {
            placeables.add(((Measurable) measurable).J(itemConstraints));
        }
        // Tallest measured item decides the height of every row
        Iterator it = placeables.iterator();
        Integer maxHeight;
        if (!it.hasNext()) {
            maxHeight = null;
        } else {
            maxHeight = ((ListItemInfo) it.next()).height;
            while (it.hasNext()) {
                Integer height = ((ListItemInfo) it.next()).height;
                if (maxHeight.compareTo(height) < 0) {
                    maxHeight = height;
                }
            }
        }
        // With no children there is no maximum, so the row height falls back to 0.
        int rowHeight = maxHeight != null ? maxHeight.intValue() : 0;
        List rows = CollectionsKt.H(placeables, transitionHolder.columnCount());
        int rowsHeight = rows.size() * rowHeight;
        float lineSpacing = this.lineSpacing;
        int lineSpacingPx = measureScope.O(lineSpacing);
        // This counts one line gap between each pair of adjacent rows.
        int totalLineSpacing = Math.max(rows.size() - 1, 0) * lineSpacingPx;
        // Example: 3 rows of height 50 with lineSpacingPx 8 give 150 + 2 * 8 = 166. A negative
        // lineSpacingPx adds nothing rather than shrinking the height.
        int totalHeight = rowsHeight + (totalLineSpacing > 0 ? totalLineSpacing : 0);
        // The reported width is always the full max width, not the sum of the columns. The placer
        // gets the float spacings as configured rather than the pixel values used above.
        return MeasureScope.w0(measureScope, ConstraintValues.maxWidth(constraints), totalHeight,
                new FlowRowPlacer(rows, rowHeight, lineSpacing, spacing));
    }
}
