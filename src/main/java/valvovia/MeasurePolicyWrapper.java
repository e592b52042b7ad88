/*
 * Measure policy that ignores its children and constraints, hands the parent layout direction to
 * the owning view, and lays out at size 0 by 0.
 */
package valvovia;

import java.util.List;

public final class MeasurePolicyWrapper implements LayoutMeasurePolicy {
    public final int kind;
    public final ComposeViewBase owner;
    public final UiDirection density;

    public MeasurePolicyWrapper(ComposeViewBase view, UiDirection direction, int i) {
        this.kind = i;
        this.owner = view;
        this.density = direction;
    }

    @Override
    public final LayoutMeasureResult measure(LayoutMeasureScope scope, List list, long j) {
        int i = this.kind;
        UiDirection direction = this.density;
        ComposeViewBase view = this.owner;
        // Kind 0 expects a PopupLayoutView and sets the direction through its setter; any other
        // kind expects a DialogLayoutView and writes the field directly.
        switch (i) {
            case 0:
                ((PopupLayoutView) view).setParentLayoutDirection(direction);
                return LayoutMeasureScope.layout(scope, 0, 0, LayoutDefaults.emptyPlacement);
            default:
                ((DialogLayoutView) view).parentDirection = direction;
                return LayoutMeasureScope.layout(scope, 0, 0, new LayoutLambda(21));
        }
    }
}
