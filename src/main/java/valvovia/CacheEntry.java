package valvovia;

public final class CacheEntry extends VersionedBase {
    public EntryPayload payload;
    public int hits;
    public int misses;

    public CacheEntry(long key, EntryPayload value) {
        super(key);
        this.payload = value;
    }

    @Override
    public final void copyFrom(VersionedBase other) {
        // Copying under ItemLookup2.LOCK keeps payload, hits and misses consistent with each
        // other.
        synchronized (ItemLookup2.LOCK) {
            CacheEntry metadata = (CacheEntry) other;
            this.payload = metadata.payload;
            this.hits = metadata.hits;
            this.misses = metadata.misses;
        }
    }

    @Override
    public final VersionedBase cloneWithKey(long snapshotId) {
        // Only payload is carried over, so the clone's hits and misses start at 0.
        return new CacheEntry(snapshotId, this.payload);
    }
}
