/*
 * Wraps a long interval as an object; the static *_impl methods work on the raw long, and the
 * instance equals, hashCode and toString forward to them with the stored value, so boxed and raw
 * forms compare and hash alike.
 */
package valvovia;

public final class Milliseconds {
    private final long interval;

    private Milliseconds(long j) {
        this.interval = j;
    }

    public static final Milliseconds box_impl(long j) {
        return new Milliseconds(j);
    }

    public static long constructor_impl(long j) {
        return j;
    }

    /**
     * Equal only to another Milliseconds holding the same long; a Long with that number is not
     * equal.
     */
    public static boolean equals_impl(long j, Object obj) {
        return (obj instanceof Milliseconds) && j == ((Milliseconds) obj).unbox_impl();
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    public static int hashCode_impl(long j) {
        return Long.hashCode(j);
    }

    public static String toString_impl(long j) {
        return StringFormats.concat(j, "Milliseconds(interval=", ")");
    }

    public boolean equals(Object obj) {
        return equals_impl(this.interval, obj);
    }

    public final long getInterval() {
        return this.interval;
    }

    public int hashCode() {
        return hashCode_impl(this.interval);
    }

    public String toString() {
        return toString_impl(this.interval);
    }

    public final long unbox_impl() {
        return this.interval;
    }
}
