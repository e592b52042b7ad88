package valvovia;

import android.os.Build;

public final class PermissionPolicyHolder implements SharedConstants {
    public final DensityScaleProvider policy;

    public PermissionPolicyHolder() {
        DensityScaleProvider densityScaleProvider;
        // API 34 and up uses WindowMetricsProvider.PRIMARY, and older releases use
        // BaseDensityScaleProvider.DEFAULT. The choice is fixed at construction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            densityScaleProvider = WindowMetricsProvider.PRIMARY;
        } else {
            densityScaleProvider = BaseDensityScaleProvider.DEFAULT;
        }
        this.policy = densityScaleProvider;
        kotlin.collections.SetsKt.setOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
