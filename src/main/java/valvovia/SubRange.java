/*
 * Describes a window of a RangeSource by start index and size, rejecting invalid bounds at
 * construction.
 */
package valvovia;

public final class SubRange {
    public final RangeSource source;
    public final int size;
    public final int startIndex;

    public SubRange(int startIndex, int size, RangeSource source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        // A negative start such as -1, or a size of 0 or less, throws IllegalArgumentException;
        // (0, 1) passes both checks.
        if (!(startIndex >= 0)) {
            throw new IllegalArgumentException("startIndex should be >= 0");
        }
        if (size > 0) {
            return;
        }
        throw new IllegalArgumentException("size should be > 0");
    }
}
