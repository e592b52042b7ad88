/*
 * Value holder for a Compose Density made of a display density and a font scale; equality, hashing
 * and text form all use both floats.
 */
package valvovia;

public final class DensityImpl implements androidx.compose.ui.unit.Density {
    public final float density;
    public final float fontScale;

    public DensityImpl(float f, float f2) {
        this.density = f;
        this.fontScale = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityImpl)) {
            return false;
        }
        DensityImpl other = (DensityImpl) obj;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.density, other.density) != 0) {
            return false;
        }
        return Float.compare(this.fontScale, other.fontScale) == 0;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the density's hash plus the font scale's hash, so swapping the two
        // values normally gives a different hash.
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale=").append(this.fontScale).append(')').toString();
    }
}
