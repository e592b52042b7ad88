package valvovia;

import android.opengl.Matrix;

/** The matrix that turns a rotation back to face forward about the vertical axis (the first sensor reading). */
public final class RecenterMatrix {
    private RecenterMatrix() {
    }

    /** Fills recenterMatrix with the inverse of rotationMatrix's yaw. */
    public static void computeRecenterMatrix(float[] recenterMatrix, float[] rotationMatrix) {
        Matrix.setIdentityM(recenterMatrix, 0);
        float normRow = (float) Math.sqrt((rotationMatrix[10] * rotationMatrix[10]) + (rotationMatrix[8] * rotationMatrix[8]));
        recenterMatrix[0] = rotationMatrix[10] / normRow;
        recenterMatrix[2] = rotationMatrix[8] / normRow;
        recenterMatrix[8] = -rotationMatrix[8] / normRow;
        recenterMatrix[10] = rotationMatrix[10] / normRow;
    }
}
