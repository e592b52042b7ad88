package valvovia;

/**
 * Constants of the fling spline.
 */
public final class SplineConstants {
    /** The deceleration exponent of Android's scroller: ln(0.78) / ln(0.9). */
    public static final double decelerationRate = Math.log(0.78d) / Math.log(0.9d);

    private SplineConstants() {
    }
}
