package valvovia;

/**
 * Keeps the value passed in (Unit for EmptyStateHolder), unchanged, in a final field.
 */
public final class ValueHolder extends ValueHolderBase {
    public final Object source;

    public ValueHolder(Object source) {
        this.source = source;
    }
}
