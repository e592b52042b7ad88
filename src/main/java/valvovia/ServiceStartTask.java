/*
 * Runnable that either calls the owner's performTask (type 0) or, for any other type, registers
 * the owner with an AnalyticsManager taken from its load result.
 */
package valvovia;

import android.content.Context;

public final class ServiceStartTask implements Runnable {
    public final int type;
    public final SyncScheduler owner;

    public ServiceStartTask(SyncScheduler syncScheduler, int i) {
        this.type = i;
        this.owner = syncScheduler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.performTask();
                return;
            default:
                SyncScheduler syncScheduler = this.owner;
                LoadResult loadResult = syncScheduler.loadResult;
                AnalyticsManager analyticsManager = (AnalyticsManager) loadResult.analytics;
                // The manager is created from the stored context on first use and cached in
                // loadResult.analytics, so later runs reuse it.
                if (analyticsManager == null) {
                    analyticsManager = AnalyticsManager.getInstance((Context) loadResult.context);
                    loadResult.analytics = analyticsManager;
                }
                analyticsManager.register(syncScheduler);
                return;
        }
    }
}
