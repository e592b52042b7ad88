/*
 * Sizes height from the child's intrinsic height at the incoming maximum width, using the minimum
 * or maximum intrinsic height according to mode. Both intrinsic-height queries follow the same
 * choice.
 */
package valvovia;

public final class IntrinsicSizeModifier extends IntrinsicBaseModifier {
    public IntrinsicSizeMode mode;
    public boolean strictBounds;

    @Override
    public final long computeConstraints(Measurable measurable, long constraints) {
        int iH;
        if (this.mode == IntrinsicSizeMode.Min) {
            iH = measurable.minIntrinsicHeight(RangeBits.maxWidth(constraints));
        } else {
            iH = measurable.maxIntrinsicHeight(RangeBits.maxWidth(constraints));
        }
        // A negative intrinsic height is clamped to 0.
        int i = iH >= 0 ? iH : 0;
        int i2 = i >= 0 ? i : 0;
        if (i2 < 0) {
            ErrorThrower.fail("height must be >= 0");
        }
        // Width stays open from 0 to Integer.MAX_VALUE, and both height arguments carry the
        // clamped value, so an intrinsic height of 48 yields a height fixed at 48.
        return ConstraintsFactory.of(0, Integer.MAX_VALUE, i2, i);
    }

    @Override
    public final boolean getStrictBounds() {
        return this.strictBounds;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureContext scope, Measurable measurable, int i) {
        if (this.mode == IntrinsicSizeMode.Min) {
            return measurable.minIntrinsicHeight(i);
        }
        return measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureContext scope, Measurable measurable, int i) {
        if (this.mode == IntrinsicSizeMode.Min) {
            return measurable.minIntrinsicHeight(i);
        }
        return measurable.maxIntrinsicHeight(i);
    }

    public IntrinsicSizeModifier(int i) {
        super(i);
    }
}
