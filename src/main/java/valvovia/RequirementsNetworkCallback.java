/*
 * Turns ConnectivityManager callbacks into NetworkCallbackTask runs posted to the watcher's
 * handler, so the follow-up work runs on that handler's thread and not on the callback thread.
 * Availability and loss always post task 0, and an unblocked status posts task 1. A capability
 * report posts task 0 when the validated flag is first seen or changes, and task 1 when a
 * validated network reports again.
 */
package valvovia;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class RequirementsNetworkCallback extends ConnectivityManager.NetworkCallback {
    /**
     * False until the first capabilities report, so that report always counts as a change.
     */
    public boolean initialized;
    public boolean lastCapability;
    public final RequirementsWatcher requirementsWatcher;

    public RequirementsNetworkCallback(RequirementsWatcher requirementsWatcher) {
        this.requirementsWatcher = requirementsWatcher;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        this.requirementsWatcher.handler.post(new NetworkCallbackTask(this, 0));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onBlockedStatusChanged(Network network, boolean blocked) {
        // Becoming blocked posts nothing; only an unblocked report posts task 1.
        if (blocked) {
            return;
        }
        this.requirementsWatcher.handler.post(new NetworkCallbackTask(this, 1));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // 16 is NET_CAPABILITY_VALIDATED
        boolean hasCapability = networkCapabilities.hasCapability(16);
        // Example: reports of validated, validated and unvalidated post task 0, then task 1, then
        // task 0; another unvalidated report after that posts nothing.
        if (this.initialized && this.lastCapability == hasCapability) {
            if (hasCapability) {
                this.requirementsWatcher.handler.post(new NetworkCallbackTask(this, 1));
                return;
            }
            return;
        }
        this.initialized = true;
        this.lastCapability = hasCapability;
        this.requirementsWatcher.handler.post(new NetworkCallbackTask(this, 0));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        this.requirementsWatcher.handler.post(new NetworkCallbackTask(this, 0));
    }
}
