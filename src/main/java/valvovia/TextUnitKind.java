package valvovia;

/**
 * The unit of a packed TextUnitValue (Compose's TextUnitType): 0 unspecified, 1 << 32 sp,
 * 2 << 32 em, kept in the value's upper word.
 */
public final class TextUnitKind {
    public final long value;

    public TextUnitKind(long value) {
        this.value = value;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextUnitKind && this.value == ((TextUnitKind) o).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }
}
