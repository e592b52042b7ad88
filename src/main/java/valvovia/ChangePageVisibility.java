/*
 * A PageVisibility value that carries one visibility flag. Equality, hash code and text form all
 * come from that flag alone.
 */
package valvovia;

public final class ChangePageVisibility implements PageVisibility {
    public final boolean isVisible;

    public ChangePageVisibility(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other types are rejected, so only another ChangePageVisibility with the same
        // flag counts as equal.
        if (!(obj instanceof ChangePageVisibility)) {
            return false;
        }
        return this.isVisible == ((ChangePageVisibility) obj).isVisible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("ChangePageVisibility(isVisible=", ")", this.isVisible);
    }
}
