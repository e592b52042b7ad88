package valvovia;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the retries in progress. ErrorDeadlineTracker sets no error deadline while it is above 0.
 */
public final class RetryTracker {
    public static final AtomicInteger activeCount = new AtomicInteger();

    private RetryTracker() {
    }
}
