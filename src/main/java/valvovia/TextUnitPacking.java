package valvovia;

/**
 * Packs a text unit the way Compose's TextUnit does: the unit type in the upper word, the raw
 * float bits in the lower one.
 */
public final class TextUnitPacking {
    private TextUnitPacking() {
    }

    public static long pack(float value, long unitType) {
        return unitType | (((long) Float.floatToRawIntBits(value)) & 0xFFFFFFFFL);
    }
}
