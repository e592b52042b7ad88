package valvovia;

import android.os.Build;

public final class PermissionPolicyHolder implements SharedConstants {
    public final DensityScaleProvider policy;

    public PermissionPolicyHolder() {
        DensityScaleProvider densityScaleProvider;
        // API 34 and up uses WindowMetricsProvider.PRIMARY, and older releases use
        // ArrangementHolder.DEFAULT. The choice is fixed at construction.
        if (Build.VERSION.SDK_INT >= 34) {
            densityScaleProvider = WindowMetricsProvider.PRIMARY;
        } else {
            densityScaleProvider = ArrangementHolder.DEFAULT;
        }
        this.policy = densityScaleProvider;
        CollectionUtils.setOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
