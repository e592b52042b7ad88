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
}
