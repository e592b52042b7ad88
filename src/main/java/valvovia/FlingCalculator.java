/*
 * Computes a spline fling's distance and duration from a start value and a coefficient scaled by
 * screen density.
 */
package valvovia;

import androidx.compose.ui.unit.Density;

public final class FlingCalculator {
    public final float physicalCoefficient;
    public final float pixelsPerSecond;

    public FlingCalculator(float f, Density density) {
        this.pixelsPerSecond = f;
        // With a density of 2.0 this gives 2 × 386.0878 × 160 × 0.84 ≈ 103780.4.
        this.physicalCoefficient = density.getDensity() * 386.0878f * 160.0f * 0.84f;
    }

    /**
     * Both results come from one FlingSpline.deceleration value d and rate r: distance is exp(r /
     * (r − 1) × d) × pixelsPerSecond × physicalCoefficient, and duration in milliseconds is exp(d
     * / (r − 1)) × 1000, truncated to a long.
     */
    public final FlingInfo getSplineFlingInfo(float f) {
        float pixelsPerSecond = this.pixelsPerSecond;
        float physicalCoefficient = this.physicalCoefficient;
        double deceleration = FlingSpline.deceleration(f, pixelsPerSecond * physicalCoefficient);
        double rate = SplineConstants.decelerationRate;
        double rateMinusOne = rate - 1.0d;
        return new FlingInfo(f, (float) (Math.exp(rate / rateMinusOne * deceleration) * (pixelsPerSecond * physicalCoefficient)), (long) (Math.exp(deceleration / rateMinusOne) * 1000.0d));
    }

    /**
     * Stores f3 and f4 directly; f and f2 are not stored.
     */
    public FlingCalculator(float f, float f2, float f3, float f4) {
        this.pixelsPerSecond = f3;
        this.physicalCoefficient = f4;
    }
}
