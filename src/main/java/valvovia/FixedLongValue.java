/*
 * LongValueSource that returns, on every call, the long it was constructed with.
 */
package valvovia;

public final class FixedLongValue implements LongValueSource {
    public final long value;

    public FixedLongValue(long j) {
        this.value = j;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
