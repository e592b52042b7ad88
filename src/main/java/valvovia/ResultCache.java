/*
 * Exposes one static ConcurrentHashMap that is shared process-wide.
 */
package valvovia;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ResultCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
