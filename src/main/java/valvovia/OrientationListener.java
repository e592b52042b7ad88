/*
 * Turns rotation-vector sensor events into a 4x4 matrix and a roll angle and passes both to the
 * first two callbacks. Each event builds a rotation matrix, remaps it for the display rotation,
 * reads the roll from a further remapped copy, and turns the matrix 90 degrees about X. It then
 * multiplies the result by a recentering matrix that is computed from the first event only. The
 * three 16-float buffers are reused on every event, so the matrix given to callbacks is
 * overwritten by the next event.
 */
package valvovia;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class OrientationListener implements SensorEventListener {

    public final Display display;

    /**
     * onSensorChanged calls exactly the first two entries, so at least two callbacks must be
     * given.
     */
    public final OrientationCallback[] callbacks;

    /**
     * False until the first event, whose turned matrix then fixes recenterMatrix for every later
     * event.
     */
    public boolean recentered;

    /**
     * getOrientation output of azimuth, pitch and roll in radians; only index 2 is passed on.
     */
    public final float[] angles;

    public final float[] recenterMatrix = new float[16];

    public final float[] rotationMatrix = new float[16];

    public final float[] tempMatrix = new float[16];

    public OrientationListener(Display display, OrientationCallback... callbacks) {
        float[] orientation = new float[3];
        this.angles = orientation;
        this.display = display;
        this.callbacks = callbacks;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, values);
        float[] matrix = this.rotationMatrix;
        int rotation = this.display.getRotation();
        // Remap the axes to match the current display rotation
        if (rotation != 0) {
            // Display rotations 1, 2 and 3 each pick a different pair of axis codes; any other
            // nonzero rotation goes to ThrowHelper, and the method returns.
            int axisX = 2;
            int axisY = 129;
            if (rotation != 1) {
                axisX = 129;
                axisY = 130;
                if (rotation != 2) {
                    if (rotation != 3) {
                        ThrowHelper.throwIllegalState();
                        return;
                    }
                    axisX = 130;
                    axisY = 1;
                }
            }
            float[] temp = this.tempMatrix;
            // remapCoordinateSystem must not write into its input array, so the matrix is copied
            // to tempMatrix and remapped back into rotationMatrix.
            System.arraycopy(matrix, 0, temp, 0, temp.length);
            SensorManager.remapCoordinateSystem(this.tempMatrix, axisX, axisY, matrix);
        }
        float[] remapped = this.tempMatrix;
        // The roll is read from a further remapped copy in tempMatrix, while later steps keep
        // working on rotationMatrix.
        SensorManager.remapCoordinateSystem(matrix, 1, 131, remapped);
        SensorManager.getOrientation(remapped, this.angles);
        float roll = this.angles[2];
        // The turn is applied before the recentering matrix is first computed, so both use the
        // turned matrix.
        Matrix.rotateM(matrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        if (!this.recentered) {
            RecenterMatrix.computeRecenterMatrix(this.recenterMatrix, matrix);
            this.recentered = true;
        }
        // multiplyMM must not write into an input array, so the left operand is copied to
        // tempMatrix first.
        System.arraycopy(matrix, 0, remapped, 0, remapped.length);
        Matrix.multiplyMM(matrix, 0, remapped, 0, this.recenterMatrix, 0);
        for (int i = 0; i < 2; i++) {
            this.callbacks[i].onOrientationChange(matrix, roll);
        }
    }
}
