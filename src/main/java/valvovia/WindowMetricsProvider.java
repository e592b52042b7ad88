/*
 * Supplies window bounds and display density in two ways. From an Activity, the bounds come from
 * BoundsHelper and the density from a provider passed in. From any context wrapper, both come from
 * the WindowManager's current metrics. PRIMARY and SECONDARY have no fields and behave
 * identically.
 */
package valvovia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import androidx.window.core.Bounds;
import androidx.window.layout.util.BoundsHelper;

import java.util.Objects;

public final class WindowMetricsProvider implements DensityScaleProvider, WindowMetricsSource {
    public static final WindowMetricsProvider PRIMARY = new WindowMetricsProvider();
    public static final WindowMetricsProvider SECONDARY = new WindowMetricsProvider();

    @Override
    public float getDensityScale(Context context) {
        // Reads the density from the current window metrics of this context's WindowManager
        // service.
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }

    /**
     * Bounds come from BoundsHelper while density comes from the supplied provider. The two
     * values need not come from the same snapshot.
     */
    @Override
    public WindowMetricsData computeWindowMetrics(Activity activity, DensityScaleProvider densityScaleProvider) {
        BoundsHelper.Companion.getClass();
        Rect bounds = BoundsHelper.Companion.getInstance().currentWindowBounds(activity);
        Bounds rectBounds = new Bounds(bounds);
        float density = densityScaleProvider.getDensityScale(activity);
        return new WindowMetricsData(rectBounds, density);
    }

    @Override
    public WindowMetricsData computeUiWindowMetrics(ContextWrapper contextWrapper, DensityScaleProvider densityScaleProvider) {
        WindowManager windowManager;
        // A UI context supplies its own WindowManager; any other context uses the application
        // context's WindowManager instead.
        if (contextWrapper.isUiContext()) {
            windowManager = contextWrapper.getSystemService(WindowManager.class);
        } else {
            windowManager = contextWrapper.getApplicationContext().getSystemService(WindowManager.class);
        }
        // getCurrentWindowMetrics is called twice, so the bounds and the density come from
        // separate snapshots.
        return new WindowMetricsData(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }
}
