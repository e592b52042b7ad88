/*
 * Holds one thread-safe hash map, exposed directly as a public field.
 */
package valvovia;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
