package valvovia;

import android.app.Activity;
import android.content.ContextWrapper;

/**
 * Computes the current window metrics (bounds and density) of an activity or of a UI context,
 * taking the density from the given provider where it needs one.
 */
public interface WindowMetricsSource {
    WindowMetricsData computeWindowMetrics(Activity activity, DensityScaleProvider densityScaleProvider);

    WindowMetricsData computeUiWindowMetrics(ContextWrapper contextWrapper, DensityScaleProvider densityScaleProvider);
}
