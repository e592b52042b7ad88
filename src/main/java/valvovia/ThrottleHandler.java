/*
 * A counter-based throttle. tryAcquire reads a THRESHOLD from the reference, fetches a pooled
 * handler for the bounds and reference, and increments that handler's counter. It returns the
 * handler once the count reaches the threshold and NONE before then.
 */
package valvovia;

import java.util.concurrent.atomic.AtomicLong;

public final class ThrottleHandler extends ThrottleEntry {
    public static final HandlerCache sharedPool = new HandlerCache(2);
    /**
     * Starting at Integer.MAX_VALUE lets the first acquire pass for any int threshold; reset drops
     * the counter to 0.
     */
    public final AtomicLong counter = new AtomicLong(Integer.MAX_VALUE);

    public static ThrottleEntry tryAcquire(OptionSource reference, Marker6 bounds) {
        Integer num = (Integer) reference.read(OptionKeys.THRESHOLD);
        if (num == null) {
            // Without a configured threshold there is no throttling, and null is returned.
            return null;
        }
        ThrottleHandler handler = (ThrottleHandler) sharedPool.obtain(bounds, reference);
        // Example: after reset with threshold 3, successive calls return NONE, NONE, then the
        // handler.
        return handler.counter.incrementAndGet() >= ((long) num.intValue()) ? handler : ThrottleEntry.NONE;
    }

    @Override // valvovia.ThrottleEntry
    public final void reset() {
        this.counter.set(0L);
    }
}
