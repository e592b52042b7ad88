/*
 * Immutable pair of long values, start and end, with no checks.
 */
package valvovia;

public final class LongSpan {
    public final long start;
    public final long end;

    public LongSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
