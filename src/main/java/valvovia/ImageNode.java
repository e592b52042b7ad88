/*
 * Image node that stores a source string, four SvgLength values and a transform Matrix.
 * applyMatrix keeps the given matrix reference rather than a copy, and getTypeName reports
 * "image".
 */
package valvovia;

import android.graphics.Matrix;

public final class ImageNode extends PathBase implements MatrixTransformable {
    public String source;
    public SvgLength leftHandle;
    public SvgLength rightHandle;
    public SvgLength topHandle;
    public SvgLength bottomHandle;
    public Matrix transform;

    @Override // valvovia.MatrixTransformable
    public final void applyMatrix(Matrix matrix) {
        this.transform = matrix;
    }

    @Override
    public final String getTypeName() {
        return "image";
    }
}
