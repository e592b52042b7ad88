/*
 * Returns a new Matrix on each call that scales y by -1, flipping content vertically.
 */
package valvovia;

import android.graphics.Matrix;

public final class FlipMatrixProvider implements MatrixProvider {
    @Override
    public final Matrix create() {
        Matrix matrix = new Matrix();
        matrix.setScale(1.0f, -1.0f);
        return matrix;
    }
}
