/*
 * Immutable value holding a position, a length and a variant number, with a lookup that maps the
 * length to a fixed code and a readable form for variant 0.
 */
package valvovia;

public final class ByteRange {
    /**
     * Shared zero instance: position 0, length 0, variant 0, so getMappedType() returns 0 for it.
     */
    public static final ByteRange EMPTY = new ByteRange(0, 0, 0);
    public final int variant;
    public final int length;
    public final int position;

    public ByteRange(int position, int length, int variant) {
        this.variant = variant;
        this.position = position;
        this.length = length;
    }

    /**
     * Only lengths 2, 5, 22, 23, 29 and 42 have a code. Any other length, including 0 and negative
     * values, falls to the default and returns 0.
     */
    public int getMappedType() {
        switch (this.length) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    @Override
    public String toString() {
        // Only variant 0 builds a descriptive string from position and length. Every other variant
        // falls back to Object's class-and-hash form.
        switch (this.variant) {
            case 0:
                StringBuilder sb = new StringBuilder(ByteRange.class.getSimpleName());
                sb.append("[position = ");
                sb.append(this.position);
                sb.append(", length = ");
                return StringFormatter.appendAndBuild(this.length, "]", sb);
            default:
                return super.toString();
        }
    }
}
