/*
 * Exposes the platform scroll friction and a decay animation spec that is remembered across
 * compositions and built from the current density.
 */
package valvovia;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import android.view.ViewConfiguration;

public abstract class ViewConfigUtils {
    /**
     * Read once, when the class initialises.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final DecayAnimationSpec rememberDensityHolder(Composer composer) {
        Object remembered;
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        boolean densityChanged = composer.changed(density.getDensity());
        Object current = composer.rememberedValue();
        // A new spec is built when the density value differs from the last composition or nothing
        // is remembered yet; otherwise the cached spec is returned.
        if (densityChanged || current == Composer.Companion.getEmpty()) {
            SplineBasedFloatDecayAnimationSpec densityAdapter = new SplineBasedFloatDecayAnimationSpec(density);
            remembered = DecayAnimationSpecKt.generateDecayAnimationSpec(densityAdapter);
            composer.updateRememberedValue(remembered);
        } else {
            remembered = current;
        }
        return (DecayAnimationSpec) remembered;
    }
}
