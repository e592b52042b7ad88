/*
 * Closeable lock token for a cache entry. Closing it decrements the entry's lock count under the
 * store's monitor and removes the entry when it is both unlocked and pending removal.
 */
package valvovia;

import java.io.Closeable;

import kotlin.text.Regex;

public final class ReleaseHandle implements Closeable {
    public boolean closed;
    public final CacheStore store;
    public final CacheEntry entry;

    public ReleaseHandle(CacheStore store, CacheEntry entry) {
        this.store = store;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // The closed flag turns later close calls into no-ops, so one handle releases at most one
        // lock.
        if (!this.closed) {
            this.closed = true;
            final CacheStore store;
            synchronized (store = this.store) {
                final CacheEntry entry = this.entry;
                --entry.lockCount;
                // the entry is dropped once its last lock is released after removal was requested
                if (entry.lockCount == 0 && entry.pendingRemoval) {
                    final Regex keyPattern = CacheStore.KEY_PATTERN;
                    store.removeEntry(entry);
                }
            }
        }
    }
}
