package valvovia;

/** Pairs an index with a timestamp. */
public final class IndexedTimestamp {

    public final int index;
    public final long timestamp;

    public IndexedTimestamp(int index, long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }
}
