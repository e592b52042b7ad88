/*
 * Value pair of long bounds; it does not check the order of start and end.
 */
package valvovia;

public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LongRange)) return false;
        LongRange other = (LongRange) o;
        if (this.start != other.start) return false;
        if (this.end != other.end) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 combination: start 1, end 2 gives 1*31 + 2 = 33.
        int result = Long.hashCode(this.start) * 31;
        return Long.hashCode(this.end) + result;
    }

    @Override
    public final String toString() {
        // Produces, for example, "Range(1, 2)".
        StringBuilder sb = new StringBuilder("Range(").append(this.start).append(", ");
        return sb.append(this.end).append(")").toString();
    }
}
