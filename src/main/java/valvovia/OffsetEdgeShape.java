/*
 * Corner size that adds a fixed offset to another CornerSize and clamps the result at zero. Nested
 * offsets are merged at construction, so base is never an OffsetEdgeShape. As a result, equality
 * and hashing compare the innermost shape and the summed offset.
 */
package valvovia;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class OffsetEdgeShape implements CornerSize {
    public final float offset;
    public final CornerSize base;

    public OffsetEdgeShape(float f, CornerSize shape) {
        // Flatten nested offsets into a single one over the innermost shape
        while (shape instanceof OffsetEdgeShape) {
            OffsetEdgeShape offsetEdgeShape = (OffsetEdgeShape) shape;
            shape = offsetEdgeShape.base;
            f += offsetEdgeShape.offset;
        }
        // Example: new OffsetEdgeShape(2, new OffsetEdgeShape(3, s)) stores base s and offset 5.
        this.base = shape;
        this.offset = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // Example: a base size of 4 with offset -6 gives max(0, -2) = 0.
        return Math.max(0.0f, this.base.getCornerSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetEdgeShape)) {
            return false;
        }
        OffsetEdgeShape offsetEdgeShape = (OffsetEdgeShape) obj;
        return this.base.equals(offsetEdgeShape.base) && this.offset == offsetEdgeShape.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.base, Float.valueOf(this.offset)});
    }
}
