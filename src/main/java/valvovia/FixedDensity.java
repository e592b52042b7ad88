/*
 * A Compose Density fixed at scale 1, so one dp and one sp each convert to exactly one pixel.
 */
package valvovia;

public final class FixedDensity implements androidx.compose.ui.unit.Density {
    @Override
    public final float getDensity() {
        return 1.0f;
    }

    @Override
    public final float getFontScale() {
        return 1.0f;
    }
}
