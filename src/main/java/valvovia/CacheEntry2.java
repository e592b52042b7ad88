/*
 * Holds one cache span: its key, metadata, position, length, enable flag and last-touch time. All
 * of these are fixed at construction except the touched flag.
 */
package valvovia;

public final class CacheEntry2 {
    public final String key;
    public final String metadata;
    public final long position;
    public final long length;
    /**
     * The only mutable field, and it starts false. It is volatile, so a write from one thread is
     * visible to readers on other threads.
     */
    public volatile boolean touched;
    public final boolean enabled;
    public final long lastTouchTimestamp;

    public CacheEntry2(long position, long lastTouchTimestamp, long length, String key, String metadata, boolean enabled) {
        this.key = key;
        this.metadata = metadata;
        this.position = position;
        this.touched = false;
        this.enabled = enabled;
        this.lastTouchTimestamp = lastTouchTimestamp;
        this.length = length;
    }
}
