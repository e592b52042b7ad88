/*
 * Reads one bit of an int at the offset inherited from FlagField; for example, offset 2 and input
 * 5 (binary 101) give true.
 */
package valvovia;

public final class BitMaskReader extends FlagField {
    public BitMaskReader(int i, int i2, int i3, byte b) {
        super(i, i2, i3, b);
    }

    public final Boolean testBit(int i) {
        return Boolean.valueOf((i & (1 << this.offset)) != 0);
    }
}
