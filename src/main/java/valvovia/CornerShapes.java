/*
 * Factories for CornerShape values that set all four corners from one size object, plus one shape
 * that takes only its first two corners from arguments.
 */
package valvovia;

public abstract class CornerShapes {
    public static final CornerShape DEFAULT_CORNERS;

    static {
        // One PercentCornerSize(50) instance is shared by all four corners of the default shape.
        PercentCornerSize percentCornerSize = new PercentCornerSize(50.0f);
        DEFAULT_CORNERS = new CornerShape(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }

    public static final CornerShape cutCorners() {
        BasicCornerSize cut = new BasicCornerSize();
        return new CornerShape(cut, cut, cut, cut);
    }

    public static final CornerShape roundedCorners(float radius) {
        FixedCornerSize corner = new FixedCornerSize(radius);
        return new CornerShape(corner, corner, corner, corner);
    }

    public static CornerShape asymmetricCorners(float topLeft, float topRight) {
        // The last two corners are fixed at zero size; only the first two come from the arguments.
        return new CornerShape(new FixedCornerSize(topLeft), new FixedCornerSize(topRight), new FixedCornerSize(0.0f), new FixedCornerSize(0.0f));
    }
}
