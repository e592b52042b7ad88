/*
 * Compose Density with density and font scale both fixed at 1, so dp and sp convert one to one
 * with pixels.
 */
package valvovia;

import androidx.compose.ui.unit.Density;

public final class UnitDensity implements Density {
    @Override // valvovia.Density
    public final float getDensity() {
        return 1.0f;
    }

    @Override // valvovia.Density
    public final float getFontScale() {
        return 1.0f;
    }
}
