/*
 * Immutable float rectangle given by its left, top, width and height, with value equality over all
 * four fields.
 */
package valvovia;

public final class Position {
    public final float height;
    public final float left;
    public final float top;
    public final float width;

    public Position(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position position = (Position) obj;
        // Float.equals rather than == makes NaN equal to NaN and tells 0.0 apart from -0.0. This
        // matches Float.hashCode, so equal positions always hash equally.
        if (Float.valueOf(this.left).equals(Float.valueOf(position.left))) {
            if (Float.valueOf(this.top).equals(Float.valueOf(position.top))) {
                if (Float.valueOf(this.width).equals(Float.valueOf(position.width))) {
                    return Float.valueOf(this.height).equals(Float.valueOf(position.height));
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the four field hashes in the order left, top, width, height, multiplying by 31 at
        // each step: ((left*31 + top)*31 + width)*31 + height. Int overflow simply wraps.
        return Float.hashCode(this.height) + (Float.hashCode(this.width) + (Float.hashCode(this.top) + Float.hashCode(this.left) * 31) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Position(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(')');
        return sb.toString();
    }
}
