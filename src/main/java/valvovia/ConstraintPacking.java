/*
 * Unpacks 15-bit fields from a single long: width from bits 45 to 59, height from bits 15 to 29,
 * and two edge values from bits 0 to 14 and bits 30 to 44.
 */
package valvovia;

import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class ConstraintPacking {
    public static final int NO_SIZE = 0;
    public static final long ZERO_CONSTRAINTS = ConstraintsKt.createConstraints(0, 0, 0, 0);

    public static final int getPackedEnd(long packed, LayoutDirection layoutDirection) {
        // The sign bit together with a non-Ltr direction swaps start and end. Otherwise end comes
        // from bits 30 to 44, so packed = 5L << 30 gives an end of 5 and a start of 0.
        if ((Long.MIN_VALUE & packed) == 0 || layoutDirection == LayoutDirection.Ltr) {
            return ((int) (packed >> 30)) & Short.MAX_VALUE;
        }
        return ((int) packed) & Short.MAX_VALUE;
    }

    public static final int getPackedHeight(long packed) {
        return ((int) (packed >> 15)) & Short.MAX_VALUE;
    }

    public static final int getPackedStart(long packed, LayoutDirection layoutDirection) {
        if ((Long.MIN_VALUE & packed) != 0 && layoutDirection != LayoutDirection.Ltr) {
            return ((int) (packed >> 30)) & Short.MAX_VALUE;
        }
        return ((int) packed) & Short.MAX_VALUE;
    }

    public static final int getPackedWidth(long packed) {
        return ((int) (packed >> 45)) & Short.MAX_VALUE;
    }
}
