/*
 * A path element typed "text" that keeps the last matrix given to applyMatrix. The matrix starts
 * null and each call replaces the earlier one.
 */
package valvovia;

import android.graphics.Matrix;

public final class TextPath extends PathBase implements MatrixTransformable {
    public Matrix matrix;

    public TextPath() {
    }

    @Override
    public final String getTypeName() {
        return "text";
    }

    @Override
    public final void applyMatrix(Matrix matrix) {
        this.matrix = matrix;
    }
}
