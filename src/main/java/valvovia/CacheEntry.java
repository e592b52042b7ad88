/*
 * Compose snapshot state record that carries a payload plus hit and miss counters, so the snapshot
 * system can copy records and create new ones.
 */
package valvovia;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

public final class CacheEntry extends StateRecord {
    public EntryPayload payload;
    public int hits;
    public int misses;

    public CacheEntry(long key, EntryPayload value) {
        super(key);
        this.payload = value;
    }

    @Override
    public final void assign(StateRecord other) {
        // Copying under the snapshot lock keeps payload, hits and misses consistent with each
        // other.
        synchronized (SnapshotKt.getLock()) {
            CacheEntry metadata = (CacheEntry) other;
            this.payload = metadata.payload;
            this.hits = metadata.hits;
            this.misses = metadata.misses;
        }
    }

    @Override
    public final StateRecord create(long snapshotId) {
        // A new record carries over only the payload; its hits and misses start at zero.
        return new CacheEntry(snapshotId, this.payload);
    }

    @Override
    public final StateRecord create() {
        // Stamps the new record with the current snapshot's id.
        return create(SnapshotKt.currentSnapshot().getSnapshotId());
    }
}
