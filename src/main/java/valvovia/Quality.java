/*
 * Two quality settings paired with the strings "none" and "auto", with conversion functions in
 * both directions.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public enum Quality {
    NONE("none"),
    AUTO("auto");

    /**
     * Returns the stored string, so AUTO gives "auto". FROM_STRING matches exactly, so "Auto"
     * finds nothing.
     */
    public static final Function1<Quality, String> TO_STRING = item -> item.value;
    /** Null for a string that names no constant. */
    public static final Function1<String, Quality> FROM_STRING = text -> {
        for (Quality item : values()) {
            if (item.value.equals(text)) {
                return item;
            }
        }
        return null;
    };
    public final String value;

    Quality(String str) {
        this.value = str;
    }
}
