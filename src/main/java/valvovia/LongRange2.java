/*
 * Immutable pair of long bounds; the constructor takes start first, then end.
 */
package valvovia;

public final class LongRange2 {
    public final long end;
    public final long start;

    public LongRange2(long j, long j2) {
        this.start = j;
        this.end = j2;
    }
}
