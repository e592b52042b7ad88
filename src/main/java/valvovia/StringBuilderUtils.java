package valvovia;

/**
 * Helpers that the data classes' toString and hashCode methods call.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String format(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

    /** Adds the hash of value to acc and multiplies by multiplier, as a data class hashCode step. */
    public static int mixFloat(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    /** Adds the hash of value to acc and multiplies by multiplier, as a data class hashCode step. */
    public static int mixHash(int acc, int multiplier, Object value) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** Starts a data class toString: prefix, the long value, label, then text. */
    public static StringBuilder newBuilder(long value, String prefix, String label, String text) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(label);
        builder.append(text);
        return builder;
    }

    /** Appends two label/value pairs of a data class toString. */
    public static void appendPairs(StringBuilder builder, String label1, String value1, String label2, String value2) {
        builder.append(label1);
        builder.append(value1);
        builder.append(label2);
        builder.append(value2);
    }
}
