/*
 * A minute-field token whose superclass arguments depend on the SpaceType. Equality and hash use
 * only the kind.
 */
package valvovia;

public final class SpaceToken extends TokenBase {
    public final SpaceType kind;

    public SpaceToken(SpaceType spaceType) {
        // ZERO passes 2 as the second argument and any other type passes 1. Only SPACE passes 2 as
        // the third argument; the rest pass null. Example: SPACE gives (minuteField, 1, 2).
        super(
                TimeUnits.minuteField,
                spaceType == SpaceType.ZERO ? 2 : 1,
                spaceType == SpaceType.SPACE ? Integer.valueOf(2) : null
        );
        this.kind = spaceType;
    }

    @Override
    public final boolean equals(Object obj) {
        // Needs no null or identity check: null fails instanceof, and enum kinds compare by
        // reference.
        if (obj instanceof SpaceToken) {
            SpaceToken spaceToken = (SpaceToken) obj;
            SpaceType spaceType = spaceToken.kind;
            if (this.kind == spaceType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.kind.hashCode();
    }
}
