package valvovia;

public abstract class ConstraintPacking {
    public static final int NO_SIZE = 0;
    public static final long ZERO_CONSTRAINTS = i67.S(0, 0, 0, 0);

    public static final int getPackedEnd(long packed, t78 layoutDirection) {
        if ((Long.MIN_VALUE & packed) == 0 || layoutDirection == t78.Ltr) {
            return ((int) (packed >> 30)) & Short.MAX_VALUE;
        }
        return ((int) packed) & Short.MAX_VALUE;
    }

    public static final int getPackedHeight(long packed) {
        return ((int) (packed >> 15)) & Short.MAX_VALUE;
    }

    public static final int getPackedStart(long packed, t78 layoutDirection) {
        if ((Long.MIN_VALUE & packed) != 0 && layoutDirection != t78.Ltr) {
            return ((int) (packed >> 30)) & Short.MAX_VALUE;
        }
        return ((int) packed) & Short.MAX_VALUE;
    }

    public static final int getPackedWidth(long packed) {
        return ((int) (packed >> 45)) & Short.MAX_VALUE;
    }
}
