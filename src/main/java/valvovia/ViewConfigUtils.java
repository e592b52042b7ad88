package valvovia;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import android.view.ViewConfiguration;

public abstract class ViewConfigUtils {
    /**
     * Read once, when the class is initialised.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final DensityState rememberDensityHolder(Composer composer) {
        Object remembered;
        Density density = (Density) composer.consume(CompositionLocalsKt.LocalDensity);
        boolean densityChanged = composer.changed(density.getDensity());
        Object current = composer.rememberedValue();
        // A new holder is built on first composition or when the density value changes. Otherwise
        // the remembered instance is returned.
        if (densityChanged || current == Composer.Companion.getEmpty()) {
            DensityAdapter densityAdapter = new DensityAdapter(density);
            remembered = new DensityState(densityAdapter);
            composer.updateRememberedValue(remembered);
        } else {
            remembered = current;
        }
        return (DensityState) remembered;
    }
}
