/*
 * Wraps an IntrinsicScope and a fixed layout direction into a MeasureContext. isLookingAhead and
 * every density and unit conversion are forwarded unchanged to the wrapped scope.
 * getLayoutDirection instead returns the stored direction. layout clamps the size, passes sizes
 * wider than 24 bits to LayoutErrors.throwIllegalArgument, and returns a FixedMeasureResult
 * holding the size, alignment lines and placement block.
 */
package valvovia;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DensityLayoutDelegate implements MeasureContext, IntrinsicScope {
    public final IntrinsicScope scope;
    /**
     * Returned by getLayoutDirection in place of whatever direction the wrapped scope has.
     */
    public final TextDirection2 layoutDirection;

    public DensityLayoutDelegate(IntrinsicScope intrinsicScope, TextDirection2 textDirection2) {
        this.scope = intrinsicScope;
        this.layoutDirection = textDirection2;
    }

    @Override // valvovia.IntrinsicScope
    public final boolean isLookingAhead() {
        return this.scope.isLookingAhead();
    }

    @Override // valvovia.IntrinsicScope
    public final long dpSizeToSize(long j) {
        return this.scope.dpSizeToSize(j);
    }

    @Override // valvovia.IntrinsicScope
    public final int roundToPx(float f) {
        return this.scope.roundToPx(f);
    }

    @Override // valvovia.IntrinsicScope
    public final float spToPx(long j) {
        return this.scope.spToPx(j);
    }

    @Override // valvovia.IntrinsicScope
    public final float getDensity() {
        return this.scope.getDensity();
    }

    @Override // valvovia.MeasureContext
    public final TextDirection2 getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override // valvovia.IntrinsicScope
    public final long dpToSp(float f) {
        return this.scope.dpToSp(f);
    }

    @Override // valvovia.IntrinsicScope
    public final float intToDp(int i) {
        return this.scope.intToDp(i);
    }

    @Override // valvovia.IntrinsicScope
    public final long sizeToDpSize(long j) {
        return this.scope.sizeToDpSize(j);
    }

    @Override // valvovia.IntrinsicScope
    public final float pxToDp(float f) {
        return this.scope.pxToDp(f);
    }

    @Override // valvovia.IntrinsicScope
    public final float spToDp(long j) {
        return this.scope.spToDp(j);
    }

    @Override // valvovia.IntrinsicScope
    public final float getFontScale() {
        return this.scope.getFontScale();
    }

    @Override // valvovia.IntrinsicScope
    public final float dpToPx(float f) {
        return this.scope.dpToPx(f);
    }

    @Override // valvovia.IntrinsicScope
    public final long pxToSp(float f) {
        return this.scope.pxToSp(f);
    }

    @Override // valvovia.MeasureContext
    public final MeasureResult2 layout(int i, int i2, Map alignmentLines, Function1 placementBlock, Function1 function1) {
        // Negative widths and heights are clamped to 0 first, so only values above the maximum
        // reach the range check.
        if (i < 0) {
            i = 0;
        }
        if (i2 < 0) {
            i2 = 0;
        }
        // each dimension has to fit into 24 bits
        if ((i & ~0xffffff) != 0 || (~0xffffff & i2) != 0) {
            // Example: a width of 16777216 (1 << 24) sets bit 24 and fails the check, while
            // 16777215 passes.
            LayoutErrors.throwIllegalArgument("Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new FixedMeasureResult(i, i2, alignmentLines, placementBlock);
    }
}
