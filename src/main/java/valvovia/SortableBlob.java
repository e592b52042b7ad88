/*
 * Pairs a timestamp with a byte payload and orders instances by timestamp only, ascending. Equal
 * timestamps compare as 0 whatever the payloads.
 */
package valvovia;

public final class SortableBlob implements Comparable {
    public final long timestamp;
    public final byte[] payload;

    public SortableBlob(long timestamp, byte[] payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SortableBlob other = (SortableBlob) obj;
        // Long.compare avoids the overflow that subtracting two longs could cause.
        return Long.compare(this.timestamp, other.timestamp);
    }
}
