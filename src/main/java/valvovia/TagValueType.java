/*
 * Classifies a tag value by its runtime class into one of four types; any other class is reported
 * through Diagnostics and yields null.
 */
package valvovia;

public enum TagValueType {
    BOOLEAN, STRING, LONG, DOUBLE;

    public static TagValueType fromValue(Object tag) {
        if (tag instanceof String) {
            return STRING;
        }
        if (tag instanceof Boolean) {
            return BOOLEAN;
        }
        // Only a boxed Long matches here, so an Integer or Float falls through to the report.
        if (tag instanceof Long) {
            return LONG;
        }
        if (tag instanceof Double) {
            return DOUBLE;
        }
        Diagnostics.report("invalid tag type: ".concat(String.valueOf(tag.getClass())));
        return null;
    }
}
