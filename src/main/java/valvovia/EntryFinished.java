/*
 * PIN entry state for a completed code: two states are equal exactly when their pinCode strings
 * are equal, and the hash depends on pinCode alone.
 */
package valvovia;

public final class EntryFinished extends PinEntryState {
    public final String pinCode;

    public EntryFinished(String str) {
        this.pinCode = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EntryFinished) && this.pinCode.equals(((EntryFinished) obj).pinCode);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.pinCode.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.format("EntryFinished(pinCode=", this.pinCode, ")");
    }
}
