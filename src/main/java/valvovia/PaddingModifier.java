/*
 * Layout node that measures one child inside padding. Left and right padding are resolved by
 * layout direction, negative values are rejected, and the constraints shrink by the total padding.
 * The node is then sized to the child plus padding, clamped to the incoming constraints, and the
 * child is placed at the left and top offsets.
 */
package valvovia;

public final class PaddingModifier extends Node3 implements GraphicsContext {
    public SizeModifier padding;

    @Override // valvovia.GraphicsContext
    public final MeasureResult2 measure(LayoutMeasureScope measure, MeasurableChild measurable, long j) {
        boolean nonNegative = false;
        float left = this.padding.calculateLeftPadding(measure.getLayoutDirection());
        float top = this.padding.calculateTopPadding();
        float right = this.padding.calculateRightPadding(measure.getLayoutDirection());
        float bottom = this.padding.calculateBottomPadding();
        // The non-short-circuit & evaluates all four comparisons; any negative side leads to the
        // exception below.
        if ((DimensionUtils.compare(left, 0.0f) >= 0) & (DimensionUtils.compare(top, 0.0f) >= 0) & (DimensionUtils.compare(right, 0.0f) >= 0) & (DimensionUtils.compare(bottom, 0.0f) >= 0)) {
            nonNegative = true;
        }
        if (!nonNegative) {
            InlineClassHelper.throwIllegalArgument("Padding must be non-negative");
        }
        int leftPx = measure.roundToPx(left);
        int horizontal = measure.roundToPx(right) + leftPx;
        int topPx = measure.roundToPx(top);
        // Example: left 8px and right 12px give horizontal 20, so the child is measured 20px
        // narrower, and a child 100px wide makes this node 120px, clamped to the constraints.
        int vertical = measure.roundToPx(bottom) + topPx;
        ListItemInfo placeable = measurable.measure(ConstraintsUtil.offset(-horizontal, -vertical, j));
        return LayoutMeasureScope.layout(measure, ConstraintsUtil.constrainWidth(placeable.width + horizontal, j), ConstraintsUtil.constrainHeight(placeable.height + vertical, j), new ChildLayoutAction(placeable, leftPx, topPx, 1));
    }
}
