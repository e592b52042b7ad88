/*
 * Path segment that moves the pen by an offset `dx`, `dy`. It compares, hashes and prints by those
 * two floats.
 */
package valvovia;

public final class RelativeMoveTo extends PathSegment {
    public final float dx;
    public final float dy;


    public RelativeMoveTo(float f, float f2) {
        super(3);
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo relativeMoveTo = (RelativeMoveTo) obj;
        // `Float.compare` is used rather than `==`, so NaN equals NaN and 0.0 differs from -0.0.
        return Float.compare(this.dx, relativeMoveTo.dx) == 0 && Float.compare(this.dy, relativeMoveTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the hash of `dx` plus the hash of `dy`.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("RelativeMoveTo(dx=").append(this.dx).append(", dy=").append(this.dy).append(')').toString();
    }
}
