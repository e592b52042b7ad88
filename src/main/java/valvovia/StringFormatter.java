package valvovia;

/**
 * String helpers that the data classes' toString methods call: a prefix, one value, a suffix.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendAndBuild(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Adds value to acc and multiplies by multiplier, as a data class hashCode step. */
    public static int mixInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

    public static String format(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
