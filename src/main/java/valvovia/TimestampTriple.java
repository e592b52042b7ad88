/*
 * Value holding three longs. Ordering uses compositeKey alone; equality and hashing use all three
 * fields.
 */
package valvovia;

import java.util.Objects;

public final class TimestampTriple implements Comparable {
    public final long compositeKey;
    public final long source;
    public final long index;

    public TimestampTriple(long compositeKey, long source, long index) {
        this.compositeKey = compositeKey;
        this.source = source;
        this.index = index;
    }

    @Override
    public final int compareTo(Object obj) {
        TimestampTriple other = (TimestampTriple) obj;
        // Long.compare gives no overflow, unlike subtracting two longs. Two triples with equal
        // compositeKey compare as 0 even when source or index differ.
        return Long.compare(compositeKey, other.compositeKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampTriple)) {
            return false;
        }
        TimestampTriple timestampTriple = (TimestampTriple) obj;
        return compositeKey == timestampTriple.compositeKey && source == timestampTriple.source && index == timestampTriple.index;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing all three fields.
        return Objects.hash(compositeKey, source, index);
    }
}
