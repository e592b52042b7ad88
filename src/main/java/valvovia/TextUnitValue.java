/*
 * Packs a text size into one long, with the float value in the low 32 bits and a unit index that
 * selects a TextUnitKind. toString decodes it as Unspecified, value.sp, value.em or Invalid.
 */
package valvovia;

public final class TextUnitValue
{
    /**
     * The values 0, 1<<32 and 2<<32 put each index back at bit 32, so unitTypeOf returns the
     * masked unit field itself.
     */
    public static final TextUnitKind[] UNIT_TYPES = { new TextUnitKind(0L), new TextUnitKind(4294967296L), new TextUnitKind(8589934592L) };
    public static final long UNSPECIFIED = TextUnitPacking.pack(Float.NaN, 0L);
    public final long packedValue;
    
    public TextUnitValue(final long packedValue) {
        this.packedValue = packedValue;
    }
    
    /**
     * Compares raw bits, so two unspecified NaN values are equal here even though NaN != NaN as
     * floats.
     */
    public static final boolean isEqual(final long n, final long n2) {
        return n == n2;
    }
    
    // the unit type index is kept in bits 32-39 of the packed value
    public static final long unitTypeOf(final long lng) {
        // Example: 0x141800000 gives index 1 and unit 4294967296, and its low bits decode to
        // 16.0f, so toString yields 16.0.sp.
        return TextUnitValue.UNIT_TYPES[(int)((0xFF00000000L & lng) >>> 32)].value;
    }
    
    public static final float floatValueOf(final long n) {
        return Float.intBitsToFloat((int)(n & 0xFFFFFFFFL));
    }
    
    public static String sourceStringOf(final long n) {
        final long unitTypeOf = unitTypeOf(n);
        String s;
        if (TextUnitKind.isEqual(unitTypeOf, 0L)) {
            s = "Unspecified";
        }
        else if (TextUnitKind.isEqual(unitTypeOf, 4294967296L)) {
            s = floatValueOf(n) + ".sp";
        }
        else if (TextUnitKind.isEqual(unitTypeOf, 8589934592L)) {
            s = floatValueOf(n) + ".em";
        }
        else {
            s = "Invalid";
        }
        return s;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof TextUnitValue && this.packedValue == ((TextUnitValue)o).packedValue;
    }
    
    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }
    
    @Override
    public final String toString() {
        return sourceStringOf(this.packedValue);
    }
}
