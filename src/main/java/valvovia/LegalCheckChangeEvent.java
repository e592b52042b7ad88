/*
 * An immutable event carrying one boolean; it equals another event of its class exactly when the
 * flags match.
 */
package valvovia;

public final class LegalCheckChangeEvent implements LegalCheckEvent {
    public final boolean value;

    public LegalCheckChangeEvent(boolean value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LegalCheckChangeEvent) && this.value == ((LegalCheckChangeEvent) obj).value;
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    public final String toString() {
        return StringFormatter.format("OnLegalCheckChanged(value=", ")", this.value);
    }
}
