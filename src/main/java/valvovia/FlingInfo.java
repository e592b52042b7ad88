package valvovia;

/**
 * One fling as FlingCalculator works it out: the velocity it starts with, the distance it travels
 * and how long it lasts, in milliseconds.
 */
public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }
}
