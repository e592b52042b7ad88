package valvovia;

import android.content.Context;

/**
 * Density of releases before API 34: the display metrics density of the context's resources.
 */
public final class BaseDensityScaleProvider implements DensityScaleProvider {
    public static final BaseDensityScaleProvider DEFAULT = new BaseDensityScaleProvider();

    @Override
    public float getDensityScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
