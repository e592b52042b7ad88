package valvovia;

/** Receives the display-aligned rotation matrix and the roll angle from an orientation listener. */
public interface OrientationCallback {
    void onOrientationChange(float[] matrix, float roll);
}
