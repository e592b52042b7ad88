/*
 * Declares one callback that hands implementers an Android graphics Matrix.
 */
package valvovia;

import android.graphics.Matrix;

public interface MatrixTransformable {
    void applyMatrix(Matrix matrix);
}
