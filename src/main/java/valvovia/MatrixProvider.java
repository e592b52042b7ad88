package valvovia;

import android.graphics.Matrix;

/**
 * Makes a matrix on each call, as FlipMatrixProvider does.
 */
public interface MatrixProvider {
    Matrix create();
}
