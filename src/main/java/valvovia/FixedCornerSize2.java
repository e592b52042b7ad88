/*
 * Corner size fixed at 100 pixels: toPixels ignores the size and density passed in, every instance
 * equals every other, and all share one hash code.
 */
package valvovia;

public final class FixedCornerSize2 implements CornerDimension {
    @Override
    public final float toPixels(long j, ScreenDensity density) {
        return 100.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize2)) {
            return false;
        }
        return Float.compare(100.0f, 100.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(100.0f);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = 100.0.px)";
    }
}
