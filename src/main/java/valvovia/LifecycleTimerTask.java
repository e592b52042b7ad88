/*
 * Timer task that checks its LifecycleManager on each run and calls LogKey.log with two nulls only
 * while the manager's f is non-null.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.managers.LifecycleManager;

import java.util.TimerTask;

public final class LifecycleTimerTask extends TimerTask {
    public final LifecycleManager manager;

    public LifecycleTimerTask(LifecycleManager lifecycleManager) {
        this.manager = lifecycleManager;
    }

    @Override // java.util.TimerTask
    public final void run() {
        if (this.manager.f != null) {
            LogKey.log(null, null);
        }
    }
}
