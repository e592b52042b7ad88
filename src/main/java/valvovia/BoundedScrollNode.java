/*
 * Sizes a single child within optional width and height limits, where a NaN limit means that side
 * is unbounded. computeConstraintBounds turns the four limits into packed pixel constraints.
 * measure then either combines them with the incoming constraints (isReversed true) or lets each
 * set limit override the incoming one, with unset sides taken from the incoming constraints and
 * clamped against the limits. It then measures the child and reports the child's size as its own.
 * The four intrinsic queries reuse the same bounds: they return a fixed side directly, and
 * otherwise they clamp the child's intrinsic answer.
 */
package valvovia;

public final class BoundedScrollNode extends Node3 implements MeasureNode {
    /**
     * minX and maxX limit the width, and minY and maxY limit the height; each is converted to
     * pixels with roundToPx.
     */
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    /**
     * When true, measure keeps the incoming constraints and fits the bounds in with constrainBoth,
     * and the intrinsic queries pass the cross-axis size through unclamped; when false, set limits
     * override the incoming constraints.
     */
    public boolean isReversed;

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, Measurable measurable, int i) {
        long bounds = computeConstraintBounds(intrinsicMeasurable);
        // When the bounds fix the height, the bound's max height is returned without querying the
        // child.
        if (RangeBits.hasFixedHeight(bounds)) {
            return RangeBits.maxHeight(bounds);
        }
        // When isReversed is false, the given width is first clamped to the bounds' width range,
        // and the child's answer is always clamped to the height range. Example: width range
        // 0..100 and a given width of 300 means the child is asked at 100.
        return ConstraintsUtil.constrainHeight(measurable.maxIntrinsicHeight(!this.isReversed ? ConstraintsUtil.constrainWidth(i, bounds) : i), bounds);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, Measurable measurable, int i) {
        long bounds = computeConstraintBounds(intrinsicMeasurable);
        // The width queries mirror the height ones with the axes swapped, and the min queries
        // below mirror the max queries.
        if (RangeBits.hasFixedWidth(bounds)) {
            return RangeBits.maxWidth(bounds);
        }
        return ConstraintsUtil.constrainWidth(measurable.maxIntrinsicWidth(!this.isReversed ? ConstraintsUtil.constrainHeight(i, bounds) : i), bounds);
    }

    @Override
    public final MeasureOutcome measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        long bounds = computeConstraintBounds(measureScope);
        if (this.isReversed) {
            // In this mode the incoming constraints are passed with the bounds to constrainBoth,
            // and the per-side merging below is skipped.
            bounds = ConstraintsUtil.constrainBoth(constraints, bounds);
        } else {
            int minWidth;
            // A set minX uses the bound's min width. An unset one takes the incoming min width,
            // lowered to the bound's max so that min never exceeds max. Example: incoming min 300
            // with maxX giving 200 yields a min width of 200.
            if (!Float.isNaN(this.minX)) {
                minWidth = RangeBits.minWidth(bounds);
            } else {
                minWidth = RangeBits.minWidth(constraints);
                int boundsMaxWidth = RangeBits.maxWidth(bounds);
                if (minWidth > boundsMaxWidth) {
                    minWidth = boundsMaxWidth;
                }
            }
            int maxWidth;
            // A set maxX uses the bound's max width. An unset one takes the incoming max width,
            // raised to the bound's min. Example: incoming max 40 with minX giving 80 yields a max
            // width of 80.
            if (!Float.isNaN(this.maxX)) {
                maxWidth = RangeBits.maxWidth(bounds);
            } else {
                maxWidth = RangeBits.maxWidth(constraints);
                int boundsMinWidth = RangeBits.minWidth(bounds);
                if (maxWidth < boundsMinWidth) {
                    maxWidth = boundsMinWidth;
                }
            }
            int minHeight;
            // Height follows the same two rules, using minY and maxY.
            if (!Float.isNaN(this.minY)) {
                minHeight = RangeBits.minHeight(bounds);
            } else {
                minHeight = RangeBits.minHeight(constraints);
                int boundsMaxHeight = RangeBits.maxHeight(bounds);
                if (minHeight > boundsMaxHeight) {
                    minHeight = boundsMaxHeight;
                }
            }
            int maxHeight;
            if (!Float.isNaN(this.maxY)) {
                maxHeight = RangeBits.maxHeight(bounds);
            } else {
                maxHeight = RangeBits.maxHeight(constraints);
                int boundsMinHeight = RangeBits.minHeight(bounds);
                if (maxHeight < boundsMinHeight) {
                    maxHeight = boundsMinHeight;
                }
            }
            bounds = ConstraintsUtil.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
        }
        // The child is measured once at the merged constraints, and its exact width and height
        // become this node's size.
        ListItemInfo placeable = measurable.measure(bounds);
        return MeasureScope.layout(measureScope, placeable.width, placeable.height, new PlacementBlock(placeable, 4));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, Measurable measurable, int i) {
        long bounds = computeConstraintBounds(intrinsicMeasurable);
        if (RangeBits.hasFixedHeight(bounds)) {
            return RangeBits.maxHeight(bounds);
        }
        return ConstraintsUtil.constrainHeight(measurable.minIntrinsicHeight(!this.isReversed ? ConstraintsUtil.constrainWidth(i, bounds) : i), bounds);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, Measurable measurable, int i) {
        long bounds = computeConstraintBounds(intrinsicMeasurable);
        if (RangeBits.hasFixedWidth(bounds)) {
            return RangeBits.maxWidth(bounds);
        }
        return ConstraintsUtil.constrainWidth(measurable.minIntrinsicWidth(!this.isReversed ? ConstraintsUtil.constrainHeight(i, bounds) : i), bounds);
    }

    // Converts the bounds to pixel constraints; a NaN bound leaves that side unbounded.
    public final long computeConstraintBounds(MeasureScope measureScope) {
        // Max height starts unbounded and the other values start at zero; every branch below
        // overwrites maxWidth with maxWidthPx.
        int maxHeight = Integer.MAX_VALUE;
        int maxWidth = 0;
        int minHeight = 0;
        int minWidth = 0;
        int maxWidthPx = !Float.isNaN(this.maxX) ? measureScope.roundToPx(this.maxX) : Integer.MAX_VALUE;
        int maxHeightPx = !Float.isNaN(this.maxY) ? measureScope.roundToPx(this.maxY) : Integer.MAX_VALUE;
        // Negative pixel maxima are raised to zero.
        if (maxWidthPx < 0) {
            maxWidthPx = 0;
        }
        if (maxHeightPx < 0) {
            maxHeightPx = 0;
        }
        if (!Float.isNaN(this.minX)) {
            minWidth = measureScope.roundToPx(this.minX);
            if (!Float.isNaN(this.minY)) {
                minHeight = measureScope.roundToPx(this.minY);
                maxHeight = maxHeightPx;
                maxWidth = maxWidthPx;
            } else {
                maxWidth = maxWidthPx;
                minHeight = 0;
                maxHeight = maxHeightPx;
            }
        } else {
            // With neither minimum set, both mins stay zero and the clamping below is skipped.
            if (Float.isNaN(this.minY)) {
                maxWidth = maxWidthPx;
                maxHeight = maxHeightPx;
                return ConstraintsUtil.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
            }
            minHeight = measureScope.roundToPx(this.minY);
            maxWidth = maxWidthPx;
            maxHeight = maxHeightPx;
        }
        // Each min is clamped into 0..max, and a min still equal to Integer.MAX_VALUE falls back
        // to zero. Example: minX giving 500 px with maxX giving 200 px yields a min width of 200.
        if (minWidth < 0) {
            minWidth = 0;
        }
        if (minWidth > maxWidth) {
            minWidth = maxWidth;
        }
        if (minWidth == Integer.MAX_VALUE) {
            minWidth = 0;
        }
        if (minHeight < 0) {
            minHeight = 0;
        }
        if (minHeight > maxHeight) {
            minHeight = maxHeight;
        }
        if (minHeight == Integer.MAX_VALUE) {
            minHeight = 0;
        }
        return ConstraintsUtil.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
