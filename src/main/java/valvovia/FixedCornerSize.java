/*
 * A corner size given in dp. It converts to pixels by multiplying by the density's scale, and toPx
 * ignores its long argument. Equality compares sizes with DimensionUtils.dpEquals, and hashing
 * uses Float.hashCode.
 */
package valvovia;

import androidx.compose.ui.unit.Density;

public final class FixedCornerSize implements CornerSizeSpec {
    public final float size;

    public FixedCornerSize(float f) {
        this.size = f;
    }

    @Override // valvovia.CornerSizeSpec
    public final float toPx(long j, Density density) {
        // Example: 8 dp at density 2.0 gives 16 px.
        return this.size * density.getDensity();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FixedCornerSize) {
            return DimensionUtils.dpEquals(this.size, ((FixedCornerSize) obj).size);
        }
        return false;
    }

    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
