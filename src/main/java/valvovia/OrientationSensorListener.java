/*
 * Turns rotation-vector sensor events into a 4x4 rotation matrix and a roll angle, and passes both
 * to two listeners. Each event remaps the matrix for the display's rotation and extracts
 * orientation angles. It then rotates the matrix 90 degrees about the X axis and multiplies it by
 * a correction matrix computed once, from the first event. All matrices are fields reused on every
 * event, so a listener receives the rotationVector array itself, which the next event overwrites.
 */
package valvovia;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class OrientationSensorListener
implements SensorEventListener {
    public final Display display;
    public final OrientationCallback[] listeners;
    /**
     * Its length of 16 makes getRotationMatrixFromVector fill a full 4x4 matrix.
     */
    public final float[] rotationVector = new float[16];
    public final float[] remappedMatrix = new float[16];
    public final float[] correctionMatrix = new float[16];
    public final float[] angles = new float[3];
    /**
     * Stays false until the first event fills correctionMatrix, then stays true for the life of
     * the object.
     */
    public boolean correctionApplied;

    public OrientationSensorListener(Display display, OrientationCallback... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int n) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        float[] rotationMatrix = this.rotationVector;
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
        int rotation = this.display.getRotation();
        float[] remapped = this.remappedMatrix;
        int i = 0;
        // Remap the device axes to match the current display rotation.
        if (rotation != 0) {
            // These are SensorManager axis constants. Rotation 1 remaps with (AXIS_Y,
            // AXIS_MINUS_X), rotation 2 with (AXIS_MINUS_X, AXIS_MINUS_Y) and rotation 3 with
            // (AXIS_MINUS_Y, AXIS_X).
            int axisX = 129;
            int axisY;
            if (rotation != 1) {
                axisY = 130;
                if (rotation != 2) {
                    if (rotation != 3) {
                        // A rotation outside 0 to 3 ends the event without notifying listeners.
                        ThrowHelper.throwIllegalState();
                        return;
                    }
                    axisX = 130;
                    axisY = 1;
                }
            } else {
                axisY = 129;
                axisX = 2;
            }
            // remapCoordinateSystem needs separate input and output arrays, so the matrix is
            // copied out first and remapped back into rotationMatrix.
            System.arraycopy(rotationMatrix, 0, remapped, 0, remapped.length);
            SensorManager.remapCoordinateSystem(remapped, axisX, axisY, rotationMatrix);
        }
        // Uses AXIS_X with AXIS_MINUS_Z. The output goes to remapped, so rotationMatrix is left
        // unchanged for the rotation step below.
        SensorManager.remapCoordinateSystem(rotationMatrix, 1, 131, remapped);
        float[] angles = this.angles;
        SensorManager.getOrientation(remapped, angles);
        // Index 2 of getOrientation's output is the roll, in radians.
        float roll = angles[2];
        Matrix.rotateM(rotationMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        boolean applied = this.correctionApplied;
        float[] correction = this.correctionMatrix;
        // Only the first event's matrix is passed to RecenterMatrix.computeRecenterMatrix to fill correction. Later
        // events reuse it.
        if (!applied) {
            RecenterMatrix.computeRecenterMatrix(correction, rotationMatrix);
            this.correctionApplied = true;
        }
        // multiplyMM needs its result array to be separate from its inputs, hence the copy first.
        System.arraycopy(rotationMatrix, 0, remapped, 0, remapped.length);
        Matrix.multiplyMM(rotationMatrix, 0, remapped, 0, correction, 0);
        // Exactly the first two listeners are called, so listeners must hold at least two entries.
        for (; i < 2; i++) {
            this.listeners[i].onOrientationChange(rotationMatrix, roll);
        }
    }
}
