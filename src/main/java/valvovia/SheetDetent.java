/*
 * Named sheet position pairing an identifier with a two-argument measure function, with two
 * predefined instances, "fully-expanded" and "hidden". Equality and hashing use only the
 * identifier, so two detents with the same name but different measures are equal.
 */
package valvovia;

import kotlin.jvm.functions.Function2;

public final class SheetDetent {
    public static final SheetDetent FULLY_EXPANDED = new SheetDetent(
            "fully-expanded",
            new DetentMeasure(10)
    );

    public static final SheetDetent HIDDEN = new SheetDetent(
            "hidden",
            new DetentMeasure(11)
    );

    public final String identifier;

    public final Function2 measure;

    public SheetDetent(
            String identifier,
            Function2 measure
    ) {
        this.identifier = identifier;
        this.measure = measure;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SheetDetent that = (SheetDetent) o;
        return this.identifier.equals(that.identifier);
    }

    @Override
    public final int hashCode() {
        return this.identifier.hashCode();
    }

    @Override
    public final String toString() {
        return "SheetDetent(identifier='" + this.identifier + "')";
    }
}
