/*
 * Wraps an ObservableState as a DynamicValue whose getValue ignores the tag map and returns the
 * state's current value.
 */
package valvovia;

public final class DynamicValueHolder implements DynamicValue {
    public final ObservableState state;

    public DynamicValueHolder(ObservableState observableState) {
        this.state = observableState;
    }

    @Override
    public final Object getValue(ImmutableTagMap immutableTagMap) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        DynamicValueHolder dynamicValueHolder = (DynamicValueHolder) obj;
        // Compares the wrapped state by reference, so holders around distinct but equal states are
        // not equal.
        return this.state == dynamicValueHolder.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
