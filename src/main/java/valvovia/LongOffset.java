package valvovia;

/**
 * Helpers for an offset packed into one long: x in the high 32 bits, y in the low 32 bits, each a
 * float's bits (Compose's Offset layout). Both halves NaN is the unspecified offset.
 */
public final class LongOffset {
    private LongOffset() {
    }

    /**
     * The offset as "Offset(x, y)" with one decimal per coordinate, or "Offset.Unspecified" when both
     * coordinates are NaN.
     */
    public static String asString(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) packed);
        if (Float.isNaN(x) && Float.isNaN(y)) {
            return "Offset.Unspecified";
        }
        return "Offset(" + oneDecimal(x) + ", " + oneDecimal(y) + ')';
    }

    private static String oneDecimal(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf(Math.round(value * 10.0) / 10.0);
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    /** Compose's Offset.plus: both coordinates added. */
    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    /** Compose's Offset.minus: b's coordinates taken from a's. */
    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    /** Compose's Offset.times: both coordinates multiplied by factor. */
    public static long times(float factor, long packed) {
        return pack(x(packed) * factor, y(packed) * factor);
    }

    /** Compose's Offset.div: both coordinates divided by divisor. */
    public static long divide(float divisor, long packed) {
        return pack(x(packed) / divisor, y(packed) / divisor);
    }

    /** Compose's Offset.getDistance: the length of the vector from the origin. */
    public static float distance(long packed) {
        float x = x(packed);
        float y = y(packed);
        return (float) Math.sqrt(x * x + y * y);
    }
}
