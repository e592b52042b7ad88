/*
 * Immutable PIN event carrying the entered text, on which its equality, hashing and toString
 * depend.
 */
package valvovia;

public final class PinCodeEntryFinished implements PinEvent {
    public final String value;

    /**
     * Null is not rejected here, and with a null value equals and hashCode throw
     * NullPointerException.
     */
    public PinCodeEntryFinished(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinCodeEntryFinished)) {
            return false;
        }
        return this.value.equals(((PinCodeEntryFinished) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("OnPinCodeEntryFinished(value=", this.value, ")");
    }
}
