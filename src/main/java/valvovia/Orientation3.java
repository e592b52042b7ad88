/*
 * Two orientations with string forms. TO_STRING returns the stored value. FROM_STRING scans all
 * constants for an exact, case-sensitive match.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public enum Orientation3 {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal");

    public static final Function1<Orientation3, String> TO_STRING = orientation -> orientation.value;
    /** Null for a string that names no orientation. */
    public static final Function1<String, Orientation3> FROM_STRING = text -> {
        for (Orientation3 orientation : values()) {
            // value always comes from a literal, so a null text matches no constant and the lambda
            // returns null.
            if (orientation.value.equals(text)) {
                return orientation;
            }
        }
        return null;
    };
    public final String value;

    Orientation3(String str) {
        this.value = str;
    }

}
