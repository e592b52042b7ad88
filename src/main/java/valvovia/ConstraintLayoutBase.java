package valvovia;

public abstract class ConstraintLayoutBase extends LayoutBase {
    public int flags = 0;
    public int baselineOffset = 0;
    public final MeasureResult measureResult = new MeasureResult();
    public Listener2 measurer = null;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int widthMode = 0;
    public int heightMode = 0;
    public boolean wrapContent = false;

    @Override
    public final void markChildrenVisited() {
        // Only slots below childCount are visited, and null slots are skipped.
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget constraintWidget = this.children[i];
            if (constraintWidget != null) {
                constraintWidget.visited = true;
            }
        }
    }

    public abstract void measureContent(int i, int i2, int i3, int i4);

    /**
     * Precondition: this node or an ancestor must have a measurer. The lookup caches the measurer
     * found at each step of the walk.
     */
    public final void measureChild(ConstraintWidget constraintWidget, MeasureConstraint measureConstraint, int i, MeasureConstraint measureConstraint2, int i2) {
        Listener2 listener2;
        // Inherits the measurer from the nearest parent that has one
        while (true) {
            listener2 = this.measurer;
            if (listener2 != null) {
                break;
            }
            if (this.parent == null) {
                break;
            }
            this.measurer = this.parent.measurer;
        }
        // A single MeasureResult is reused for every call, so its output must be copied to the
        // widget before the next measureChild call.
        MeasureResult measureResult = this.measureResult;
        measureResult.horizontalConstraint = measureConstraint;
        measureResult.verticalConstraint = measureConstraint2;
        measureResult.horizontalSpec = i;
        measureResult.verticalSpec = i2;
        listener2.onResult(constraintWidget, measureResult);
        constraintWidget.setWidth(measureResult.width);
        constraintWidget.setHeight(measureResult.height);
        constraintWidget.measured = measureResult.measured;
        constraintWidget.setBaseline(measureResult.baseline);
    }
}
