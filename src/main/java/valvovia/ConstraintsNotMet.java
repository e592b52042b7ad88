/*
 * Result value meaning the constraints were not met, carrying one int reason; equals, hashCode and
 * toString all look only at that reason.
 */
package valvovia;

public final class ConstraintsNotMet extends ConstraintsResult {
    public final int reason;

    public ConstraintsNotMet(int i) {
        this.reason = i;
    }

    public final int getReason() {
        return this.reason;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        // Equality compares only the reason, so new ConstraintsNotMet(3) equals any other instance
        // built with 3.
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ConstraintsNotMet(reason=" + this.reason + ')';
    }
}
