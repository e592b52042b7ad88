/*
 * Three page layout modes, each paired with a fixed lowercase label. TO_STRING and FROM_STRING
 * convert between a constant and its label.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public enum PageLayoutMode {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal"),
    OVERLAP("overlap");


    public static final Function1<PageLayoutMode, String> TO_STRING = item -> item.label;

    /** Null for a string that names no constant. */
    public static final Function1<String, PageLayoutMode> FROM_STRING = text -> {
        // Labels must match exactly and by case, so FROM_STRING("Vertical") yields null.
        for (PageLayoutMode item : values()) {
            if (item.label.equals(text)) {
                return item;
            }
        }
        return null;
    };

    public final String label;

    PageLayoutMode(String str) {
        this.label = str;
    }
}
