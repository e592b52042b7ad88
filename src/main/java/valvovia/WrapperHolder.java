/*
 * Wraps a single WrappedValue as a WrapperBase subtype, fixed when the holder is constructed.
 */
package valvovia;

public final class WrapperHolder extends WrapperBase {
    public final WrappedValue source;

    public WrapperHolder(WrappedValue wrappedValue) {
        this.source = wrappedValue;
    }
}
