/*
 * Path segment holding one float, dy, built with the constant 3 passed to PathSegment. It
 * compares, hashes and prints by dy alone.
 */
package valvovia;

public final class RelativeVerticalTo extends PathSegment {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeVerticalTo)) {
            return false;
        }
        RelativeVerticalTo n = (RelativeVerticalTo) other;
        // Float.compare rather than == makes NaN equal NaN and 0.0f differ from -0.0f, which
        // matches Float.hashCode below.
        return Float.compare(this.dy, n.dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return new StringBuilder("RelativeVerticalTo(dy=").append(this.dy).append(')').toString();
    }
}
