/*
 * Immutable view event carrying one visibility flag, with equality, hashing and text form all
 * based on that flag.
 */
package valvovia;

public final class VisibilityChangedEvent implements ViewEvent {
    public final boolean isVisible;

    public VisibilityChangedEvent(boolean z) {
        this.isVisible = z;
    }

    @Override
    public final boolean equals(Object other) {
        // Two events are equal when both are VisibilityChangedEvent instances with the same flag;
        // comparing an event with itself returns true at once.
        if (this != other) {
            return (other instanceof VisibilityChangedEvent) && this.isVisible == ((VisibilityChangedEvent) other).isVisible;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.format("VisibilityChanged(isVisible=", ")", this.isVisible);
    }
}
