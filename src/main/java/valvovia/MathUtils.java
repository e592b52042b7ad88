/*
 * Small numeric helpers: point addition, clamping to a range or to 0–255, a floor-style modulo on
 * truncated floats, and linear interpolation delegated to Lottie.
 */
package valvovia;

import android.graphics.PointF;

public abstract class MathUtils {
    public static final PointF zeroPoint = new PointF();

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    public static float clampFloat(float f, float f2, float f3) {
        return Math.max(f2, Math.min(f3, f));
    }

    public static int clampColorChannel(int i) {
        return Math.max(0, Math.min(255, i));
    }

    /**
     * Both values are truncated to int, and the remainder takes the divisor's sign. For example,
     * -7.9 and 3 become -7 and 3; the quotient -2 is adjusted to -3, giving 2. A divisor that
     * truncates to 0 throws ArithmeticException.
     */
    public static int floorModFloat(float f, float f2) {
        int i = (int) f;
        int i2 = (int) f2;
        int i3 = i / i2;
        if ((i ^ i2) < 0 && (i3 * i2 != i)) {
            i3--;
        }
        return i - (i2 * i3);
    }

    public static float lerpFloat(float f, float f2, float f3) {
        return com.airbnb.lottie.utils.MiscUtils.lerp(f, f2, f3);
    }
}
