/*
 * Layout node that pads its child by the insets not yet consumed at this point and reports its
 * wrapped insets as consumed to the nodes inside it. Inset updates invalidate measurement so the
 * padding is recomputed.
 */
package valvovia;

public class PaddingAdjustModifier extends InsetsConsumingNode implements MeasureNode {
    public StateHolder2 wrapper;

    public PaddingAdjustModifier(StateHolder2 stateHolder2) {
        this.wrapper = stateHolder2;
    }

    @Override
    public final StateHolder2 calculateInsets(StateHolder2 stateHolder2) {
        // Inner nodes see the union of the incoming consumed insets and this node's wrapper
        // insets.
        return new UnionInsets(stateHolder2, this.wrapper);
    }

    @Override
    public final void updateInsets() {
        super.updateInsets();
        // Without invalidating measurement after new insets arrive, the old padding would stay in
        // place.
        CacheUtils.invalidateMeasurement(this);
    }

    @Override
    public final MeasureResult2 measure(MeasureScope measureScope, Measurable measurable, long j) {
        // Only insets not yet consumed by outer nodes are applied: each side is total minus
        // consumed, never below zero. Example: top 24 with 24 consumed gives 0.
        int iD = Math.max(0, insets.getLeft(measureScope, measureScope.getLayoutDirection()) - consumedInsets.getLeft(measureScope, measureScope.getLayoutDirection()));
        int iC = Math.max(0, insets.getTop(measureScope) - consumedInsets.getTop(measureScope));
        int iB2 = Math.max(0, insets.getRight(measureScope, measureScope.getLayoutDirection()) - consumedInsets.getRight(measureScope, measureScope.getLayoutDirection()));
        int iA = Math.max(0, insets.getBottom(measureScope) - consumedInsets.getBottom(measureScope));
        // Example: left 16 and right 8 give a horizontal total of 24, so the child is measured
        // with constraints 24 narrower.
        int i = iB2 + iD;
        int i2 = iA + iC;
        ListItemInfo listItemInfoJ = measurable.measure(ConstraintsUtils.offset(-i, -i2, j));
        // Reports the child size plus padding, clamped to the incoming constraints, and places the
        // child offset by the left and top amounts.
        return MeasureScope.layout(measureScope, ConstraintsUtils.constrainWidth(listItemInfoJ.width + i, j), ConstraintsUtils.constrainHeight(listItemInfoJ.height + i2, j), new ChildLayoutAction(listItemInfoJ, iD, iC, 0));
    }
}
