/*
 * Collects exceptions over a short window and then rethrows them together. recordException keeps
 * the first exception and opens a 200 ms deadline when no retries are active. A later call at or
 * past the deadline throws the first exception with that call's exception suppressed, after
 * resetting all state.
 */
package valvovia;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public final class ErrorDeadlineTracker {
    public long deadlineMs;
    public long nextPollTime;
    public Serializable firstException;

    public ErrorDeadlineTracker() {
        this.deadlineMs = -9223372036854775807L;
        this.nextPollTime = -9223372036854775807L;
    }

    public final void recordException(Exception e) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (((Exception) this.firstException) == null) {
            this.firstException = e;
        }
        // Example: a first call at 1000 ms sets the deadline to 1200 and nextPollTime to 1050, and
        // a call at 1250 throws. While retries are active the deadline stays unset, so calls only
        // move nextPollTime.
        if (this.deadlineMs == -9223372036854775807L && RetryTracker.activeCount.get() <= 0) {
            this.deadlineMs = elapsedRealtime + 200;
        }
        long j = this.deadlineMs;
        if (j == -9223372036854775807L || elapsedRealtime < j) {
            this.nextPollTime = elapsedRealtime + 50;
            return;
        }
        // addSuppressed throws when an exception would suppress itself.
        if (((Exception) this.firstException) != e) {
            ((Exception) this.firstException).addSuppressed(e);
        }
        Exception exc = (Exception) this.firstException;
        this.firstException = null;
        this.deadlineMs = -9223372036854775807L;
        this.nextPollTime = -9223372036854775807L;
        throw ErrorDeadlineTracker.<RuntimeException>sneakyThrow(exc);
    }

    public ErrorDeadlineTracker(long j, long j2, TimeUnit timeUnit) {
        this.deadlineMs = j;
        this.nextPollTime = j2;
        this.firstException = timeUnit;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
