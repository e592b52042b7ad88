/*
 * Immutable pair of long values, compared by identity.
 */
package valvovia;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
