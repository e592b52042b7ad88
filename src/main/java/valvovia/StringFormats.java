package valvovia;

/** String building for a long value between a prefix and a suffix. */
public final class StringFormats {

    private StringFormats() {
    }

    public static String concat(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
