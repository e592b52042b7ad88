/*
 * Keeps keyed entries and a set of pending keys in insertion order, along with a volatile closed
 * flag. closeQuietly closes a resource and hands any failure to the error reporter.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceHolder2 {
    public final Object cacheSlot;
    public final LinkedHashMap entriesByKey;
    /**
     * Volatile, so its value is seen by threads that read it without holding the lock.
     */
    public volatile boolean closed;
    public final LinkedHashSet pendingKeys;

    /**
     * The slot is the lock that guards both collections; both keep insertion order.
     */
    public ResourceHolder2() {
        this.cacheSlot = new Object();
        this.entriesByKey = new LinkedHashMap();
        this.pendingKeys = new LinkedHashSet();
    }

    /**
     * Null is ignored. A failing close is reported and not rethrown.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
    }
}
