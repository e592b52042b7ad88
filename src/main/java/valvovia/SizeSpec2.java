/*
 * A size value with a mode and a fixed flag. The two-argument constructor always sets mode 2.
 */
package valvovia;

public final class SizeSpec2 {
    public final boolean isFixed;

    public final int size;

    public final int mode;

    public SizeSpec2(int i, boolean z) {
        this.mode = 2;
        this.size = i;
        this.isFixed = z;
    }

    public SizeSpec2(int i, int i2, boolean z) {
        this.mode = i;
        this.size = i2;
        this.isFixed = z;
    }
}
