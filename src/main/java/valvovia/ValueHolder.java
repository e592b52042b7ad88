package valvovia;

/**
 * Keeps the ValueSource passed in, unchanged, in a final field.
 */
public final class ValueHolder extends ValueHolderBase {
    public final ValueSource source;

    public ValueHolder(ValueSource source) {
        this.source = source;
    }
}
