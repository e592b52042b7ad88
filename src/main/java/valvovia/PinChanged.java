/*
 * Immutable event carrying a changed PIN code, with equality, hash and text all derived from that
 * code alone.
 */
package valvovia;

public final class PinChanged implements PinEvent {
    public final String pinCode;

    public PinChanged(String pinCode) {
        this.pinCode = pinCode;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof PinChanged && this.pinCode.equals(((PinChanged) o).pinCode));
    }

    @Override
    public final int hashCode() {
        return this.pinCode.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("Changed(pinCode=", this.pinCode, ")");
    }
}
