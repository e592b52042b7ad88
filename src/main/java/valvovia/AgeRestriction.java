/*
 * Immutable value holding one text, with equality, hash code and string form all derived from that
 * text alone.
 */
package valvovia;

public final class AgeRestriction implements MarkerInterface2 {

    public final String text;
    public AgeRestriction(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only when both texts are equal; a null text makes equals, unless comparing with
        // itself, and hashCode throw NullPointerException.
        if (this != o) {
            if (o instanceof AgeRestriction) {
                AgeRestriction other = (AgeRestriction) o;
                if (text.equals(other.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("AgeRestriction(text=", text, ")");
    }
}
