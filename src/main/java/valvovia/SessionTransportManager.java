/*
 * Holds session settings, a set of pending sessions and a main-looper handler with a retry task.
 * cancelRetry removes any queued run of that task from the handler; it does not touch retryTask or
 * isRetryPending.
 */
package valvovia;

import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SessionTransportManager {
    public static final PrefixedLogger LOG;

    public final SessionSettings sessionConfig;
    public final Set pendingSessions;
    public final LooperHandler handler;
    public final SessionTask retryRunnable;

    public n1d retryTask;
    public boolean isRetryPending;

    static {
        LOG = new PrefixedLogger("SessionTransController", null);
    }

    public SessionTransportManager(final SessionSettings sessionConfig) {
        // synchronizedSet locks each single call; iterating over it still needs a manual lock on
        // the set.
        this.pendingSessions = Collections.synchronizedSet(new HashSet());
        this.sessionConfig = sessionConfig;
        this.handler = new LooperHandler(Looper.getMainLooper());
        // Built once and reused, so removeCallbacks in cancelRetry matches the same instance that
        // was posted.
        this.retryRunnable = new SessionTask(this, 1);
    }

    public final void cancelRetry() {
        this.handler.removeCallbacks(this.retryRunnable);
    }
}
