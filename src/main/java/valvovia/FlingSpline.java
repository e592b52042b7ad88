package valvovia;

/**
 * The spline that a fling decelerates along (Android's scroller physics).
 */
public final class FlingSpline {
    /** Where the spline's curve bends, as a share of the fling. */
    public static final float INFLEXION = 0.35f;

    private FlingSpline() {
    }

    /**
     * The log of the fling's deceleration: the start velocity against the friction it meets
     * (friction times the screen's physical coefficient).
     */
    public static double deceleration(float velocity, float friction) {
        return Math.log(INFLEXION * Math.abs(velocity) / friction);
    }
}
