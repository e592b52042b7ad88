/*
 * Enum of four change types, each with a string value. TO_STRING and FROM_STRING convert between a
 * constant and that value.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public enum ChangeType {
    NONE("none"),
    DATA_CHANGE("data_change"),
    STATE_CHANGE("state_change"),
    ANY_CHANGE("any_change");

    public static final Function1<ChangeType, String> TO_STRING = changeType -> changeType.value;
    /** Null for a string that names no change type. */
    public static final Function1<String, ChangeType> FROM_STRING = text -> {
        // Scans values() in order. Since equals on a non-null value never matches null, a null
        // text also yields null.
        for (ChangeType changeType : values()) {
            if (changeType.value.equals(text)) {
                return changeType;
            }
        }
        return null;
    };
    public final String value;

    ChangeType(String str) {
        this.value = str;
    }
}
