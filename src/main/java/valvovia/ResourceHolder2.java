package valvovia;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceHolder2 {
    public final LogKey cacheSlot;
    public final LinkedHashMap entriesByKey;
    public volatile boolean closed;
    public final LinkedHashSet pendingKeys;

    /**
     * The slot is built with argument 18; both collections keep insertion order.
     */
    public ResourceHolder2() {
        LogKey logKey = new LogKey(18);
        this.cacheSlot = logKey;
        this.entriesByKey = new LinkedHashMap();
        this.pendingKeys = new LinkedHashSet();
    }

    /**
     * Null is ignored. An Exception from closing is reported instead of thrown, so it never
     * reaches the caller.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                HashUtils.close(autoCloseable);
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
    }
}
