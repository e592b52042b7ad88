package valvovia;

import android.graphics.Matrix;

/**
 * Image shape node; applyMatrix keeps a reference to the matrix, so later changes to it show
 * through.
 */
public final class ImageNode extends ShapeNode implements MatrixTransformable {
    public String source;
    public Handle leftHandle;
    public Handle rightHandle;
    public Handle topHandle;
    public Handle bottomHandle;
    public Matrix transform;

    @Override // valvovia.MatrixTransformable
    public final void applyMatrix(Matrix matrix) {
        this.transform = matrix;
    }

    @Override
    public final String kindName() {
        return "image";
    }
}
