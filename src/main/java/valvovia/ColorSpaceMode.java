/*
 * Converts between a three-component color and XYZ, with mode choosing the formulas. Mode 0 treats
 * the components as L, a and b and converts through the white point in
 * ViewModelScopeExt.d50WhitePoint; every other mode clamps the values and passes them straight
 * through. toXy and toZ split the forward conversion: toXy returns x and y packed into one long
 * and toZ returns z as a float. xyzaToColor runs the reverse and hands the clamped components,
 * with alpha, to DelayUtil.packColor. getMinValue and getMaxValue report the same bounds that the
 * conversions clamp to.
 */
package valvovia;

// Mode 0 clamps to L in [0, 100] and a/b in [-128, 128]; any other mode clamps every component to [-2, 2].
public final class ColorSpaceMode extends ColorSpaceModel {
    /**
     * Read on every call and never changed after construction; 0 picks the L/a/b formulas and any
     * other value picks the clamped pass-through.
     */
    public final int mode;

    public ColorSpaceMode(String name, int id, int mode, long model) {
        super(name, model, id);
        this.mode = mode;
    }

    /**
     * Component index i matters only in mode 0, where index 0 is L with upper bound 100 and every
     * other index gets 128.
     */
    @Override // valvovia.ColorSpaceModel
    public final float getMaxValue(int i) {
        switch (this.mode) {
            case 0:
                if (i == 0) {
                    return 100.0f;
                }
                return 128.0f;
            default:
                return 2.0f;
        }
    }

    /**
     * Mirrors getMaxValue: in mode 0 index 0 has floor 0 and the other indices have -128, and
     * other modes use -2 for every index.
     */
    @Override // valvovia.ColorSpaceModel
    public final float getMinValue(int i) {
        switch (this.mode) {
            case 0:
                return i == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    /**
     * Ignores f3 in both modes, because x depends only on L and a and y only on L; toZ handles b.
     */
    @Override // valvovia.ColorSpaceModel
    public final long toXy(float f, float f2, float f3) {
        long yBits;
        long xBits;
        switch (this.mode) {
            case 0: {
                if (f < 0.0f) {
                    f = 0.0f;
                }
                if (f > 100.0f) {
                    f = 100.0f;
                }
                if (f2 < -128.0f) {
                    f2 = -128.0f;
                }
                // f4 is the shared lightness term, and a is added in at 0.002 to give the x term.
                // Above the threshold a term is cubed; below it a linear segment is used. Example:
                // L = 50 and a = 0 give f4 = 66 / 116 ≈ 0.569, which cubes to ≈ 0.184, so y ≈
                // 0.184 × whitePoint[1] and x ≈ 0.184 × whitePoint[0]. L = 0 gives f4 ≈ 0.1379,
                // and the linear part gives y ≈ 0.
                float f4 = (f + 16.0f) / 116.0f;
                float f5 = ((f2 > 128.0f ? 128.0f : f2) * 0.002f) + f4;
                float x = f5 > 0.20689656f ? f5 * f5 * f5 : (f5 - 0.13793103f) * 0.12841855f;
                float y = f4 > 0.20689656f ? f4 * f4 * f4 : (f4 - 0.13793103f) * 0.12841855f;
                float[] whitePoint = ViewModelScopeExt.d50WhitePoint;
                float scaledX = x * whitePoint[0];
                float scaledY = y * whitePoint[1];
                long bits = Float.floatToRawIntBits(scaledX);
                // floatToRawIntBits returns an int, and widening it to long sign-extends it, so a
                // negative y sets all high 32 bits. The mask on the return clears them so that the
                // OR leaves x intact.
                yBits = Float.floatToRawIntBits(scaledY);
                xBits = bits << 32;
                break;
            }
            default: {
                if (f < -2.0f) {
                    f = -2.0f;
                }
                float limit = 2.0f;
                if (f > 2.0f) {
                    f = 2.0f;
                }
                if (f2 < -2.0f) {
                    f2 = -2.0f;
                }
                // Other modes return the clamped inputs as x and y, each held to [-2, 2].
                float y = !(f2 > 2.0f) ? f2 : limit;
                long bits = Float.floatToRawIntBits(f);
                yBits = Float.floatToRawIntBits(y);
                xBits = bits << 32;
                break;
            }
        }
        // x in the high 32 bits, y in the low 32 bits
        return xBits | yBits & 0xffffffffL;
    }

    /**
     * Mode 0 uses L and b, with b scaled by 0.005 and subtracted, and ignores f2. The same
     * cube-or-linear rule as in toXy gives the value, which is then scaled by whitePoint[2]. Other
     * modes return f3 clamped to [-2, 2].
     */
    @Override // valvovia.ColorSpaceModel
    public final float toZ(float f, float f2, float f3) {
        switch (this.mode) {
            case 0: {
                if (f < 0.0f) {
                    f = 0.0f;
                }
                if (f > 100.0f) {
                    f = 100.0f;
                }
                if (f3 < -128.0f) {
                    f3 = -128.0f;
                }
                float f4 = ((f + 16.0f) / 116.0f) - ((f3 > 128.0f ? 128.0f : f3) * 0.005f);
                return (f4 > 0.20689656f ? f4 * f4 * f4 : 0.12841855f * (f4 - 0.13793103f)) * ViewModelScopeExt.d50WhitePoint[2];
            }
            default:
                if (f3 < -2.0f) {
                    f3 = -2.0f;
                }
                return f3 > 2.0f ? 2.0f : f3;
        }
    }

    /**
     * In mode 0 this reverses toXy and toZ. Each of f, f2 and f3 is divided by its white-point
     * entry, then mapped by a cube root above the threshold or by a linear segment below it. L, a
     * and b are formed from the results and clamped to the getMinValue and getMaxValue ranges. f4
     * reaches packColor untouched, along with colorSpace.
     */
    @Override // valvovia.ColorSpaceModel
    public final long xyzaToColor(float f, float f2, float f3, float f4, ColorSpaceModel colorSpace) {
        switch (this.mode) {
            case 0: {
                float[] whitePoint = ViewModelScopeExt.d50WhitePoint;
                float f5 = f / whitePoint[0];
                float f6 = f2 / whitePoint[1];
                float f7 = f3 / whitePoint[2];
                float fx = f5 > 0.008856452f ? (float) Math.cbrt(f5) : (f5 * 7.787037f) + 0.13793103f;
                float fy;
                if (f6 > 0.008856452f) {
                    fy = (float) Math.cbrt(f6);
                } else {
                    fy = (f6 * 7.787037f) + 0.13793103f;
                }
                float fz = f7 > 0.008856452f ? (float) Math.cbrt(f7) : (f7 * 7.787037f) + 0.13793103f;
                // Example: f6 = 1, meaning y equals the white point, gives fy = 1 and lightness
                // 100; equal fx and fy give a = 0.
                float lightness = (116.0f * fy) - 16.0f;
                float a = (fx - fy) * 500.0f;
                float b = (fy - fz) * 200.0f;
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 100.0f) {
                    lightness = 100.0f;
                }
                if (a < -128.0f) {
                    a = -128.0f;
                }
                float limit = 128.0f;
                if (a > 128.0f) {
                    a = 128.0f;
                }
                if (b < -128.0f) {
                    b = -128.0f;
                }
                return DelayUtil.packColor(lightness, a, !(b > 128.0f) ? b : limit, f4, colorSpace);
            }
            // Other modes clamp the three components to [-2, 2] and pack them as given.
            default: {
                if (f < -2.0f) {
                    f = -2.0f;
                }
                float limit = 2.0f;
                if (f > 2.0f) {
                    f = 2.0f;
                }
                if (f2 < -2.0f) {
                    f2 = -2.0f;
                }
                if (f2 > 2.0f) {
                    f2 = 2.0f;
                }
                if (f3 < -2.0f) {
                    f3 = -2.0f;
                }
                return DelayUtil.packColor(f, f2, !(f3 > 2.0f) ? f3 : limit, f4, colorSpace);
            }
        }
    }
}
