/*
 * Mutable rectangle stored as a top-left corner plus width and height; the right and bottom edges
 * are derived on demand.
 */
package valvovia;

public final class FloatRect {
    public float left, top, width, height;

    public FloatRect(float l, float t, float w, float h) {
        left = l;
        top = t;
        width = w;
        height = h;
    }

    /**
     * Copies the four float fields, so later changes to either rectangle leave the other
     * unchanged.
     */
    public FloatRect(FloatRect r) {
        left = r.left;
        top = r.top;
        width = r.width;
        height = r.height;
    }

    public final float right() {
        return left + width;
    }

    public final float bottom() {
        return top + height;
    }

    @Override
    public final String toString() {
        return "[" + left + " " + top + " " + width + " " + height + "]";
    }
}
