/*
 * Immutable Change holding a single visibility flag, where equality, hashing and the text form all
 * depend on that flag alone.
 */
package valvovia;

public final class ChangeVisibility implements Change {
    public final boolean isVisible;

    public ChangeVisibility(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails this instanceof test, so equals returns false instead of throwing.
        if (!(obj instanceof ChangeVisibility)) {
            return false;
        }
        return this.isVisible == ((ChangeVisibility) obj).isVisible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("ChangeVisibility(isVisible=", ")", this.isVisible);
    }
}
