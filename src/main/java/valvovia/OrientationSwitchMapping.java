/*
 * Maps LayoutOrientation ordinals to switch keys, with Vertical as 1, Horizontal as 2 and 0 for
 * any other. Each store has its own try, so a missing constant is skipped.
 */
package valvovia;

import androidx.compose.foundation.layout.LayoutOrientation;

public abstract class OrientationSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LayoutOrientation.values().length];
        try {
            mapping[LayoutOrientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LayoutOrientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
