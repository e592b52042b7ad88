package valvovia;

/**
 * Helpers for an offset packed into one long: x in the high 32 bits, y in the low 32 bits, each a
 * float's bits (Compose's Offset layout). Both halves NaN is the unspecified offset.
 */
public final class ActionValue {
    private ActionValue() {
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
}
