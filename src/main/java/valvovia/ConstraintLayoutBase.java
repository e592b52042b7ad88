/*
 * Base for virtual-layout helper widgets in ConstraintLayout's core solver. It keeps padding,
 * measure modes and a wrap flag for subclasses, marks its referenced widgets as laid out
 * virtually, and measures a child through a Measurer borrowed from the enclosing container.
 * measureChild fills one reused Measure object, calls the measurer, and copies the measured width,
 * height and baseline back onto the child.
 */
package valvovia;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

public abstract class ConstraintLayoutBase extends HelperWidget {
    public int flags = 0;
    public int baselineOffset = 0;
    public final BasicMeasure.Measure measureResult = new BasicMeasure.Measure();
    public BasicMeasure.Measurer measurer = null;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int widthMode = 0;
    public int heightMode = 0;
    public boolean wrapContent = false;

    public final void markChildrenVisited() {
        // Only slots below mWidgetsCount are visited, and null slots are skipped.
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget constraintWidget = this.mWidgets[i];
            if (constraintWidget != null) {
                constraintWidget.setInVirtualLayout(true);
            }
        }
    }

    /**
     * Implemented by each subclass to measure its own content from four int arguments.
     */
    public abstract void measureContent(int i, int i2, int i3, int i4);

    public final void measureChild(ConstraintWidget constraintWidget, ConstraintWidget.DimensionBehaviour measureConstraint, int i, ConstraintWidget.DimensionBehaviour measureConstraint2, int i2) {
        BasicMeasure.Measurer listener2;
        ConstraintWidget parent = this.mParent;
        // Inherits the measurer from the nearest parent that has one
        while (true) {
            listener2 = this.measurer;
            if (listener2 != null) {
                break;
            }
            if (parent == null) {
                break;
            }
            // Each parent on the chain is cast to ConstraintWidgetContainer. The measurer found is
            // cached in the field, so later calls skip the walk.
            this.measurer = ((ConstraintWidgetContainer) parent).getMeasurer();
            parent = parent.getParent();
        }
        // The same Measure object is reused on every call, so its results must be read before the
        // next measureChild.
        BasicMeasure.Measure measureResult = this.measureResult;
        measureResult.horizontalBehavior = measureConstraint;
        measureResult.verticalBehavior = measureConstraint2;
        measureResult.horizontalDimension = i;
        measureResult.verticalDimension = i2;
        listener2.measure(constraintWidget, measureResult);
        // The child's size and baseline come only from what the measurer wrote into the shared
        // Measure.
        constraintWidget.setWidth(measureResult.measuredWidth);
        constraintWidget.setHeight(measureResult.measuredHeight);
        constraintWidget.setHasBaseline(measureResult.measuredHasBaseline);
        constraintWidget.setBaselineDistance(measureResult.measuredBaseline);
    }
}
