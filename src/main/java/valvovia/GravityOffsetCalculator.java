/*
 * Computes the left offset that centers a span of the given size on center, keeps it inside the
 * container width, rounds it, and returns it packed into the upper 32 bits of a TransitionSize.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public final class GravityOffsetCalculator implements Function1 {

    public final float center;

    public final float size;

    /**
     * Its current value's upper 32 bits, read as an int, give the container width used as the
     * clamp bound.
     */
    public final MutableBooleanState containerSize;

    public GravityOffsetCalculator(float center, float size, MutableBooleanState containerSize) {
        this.center = center;
        this.size = size;
        this.containerSize = containerSize;
    }

    @Override
    public final Object invoke(Object obj) {
        DensityContext density = (DensityContext) obj;
        density.getClass();
        float width = this.size;
        // The lower 32 bits stay 0. For example, center 55, size 20 and width 60 give 45, clamped
        // to the range 0 to 40, so the result is 40.
        long packed = ((long) FloatRounding.round(ClampMath.clamp(this.center - (width / 2.0f), 0.0f, ((int) (((TransitionOffset) this.containerSize.getValue()).packed >> 32)) - width))) << 32;
        return new TransitionSize(packed);
    }
}
