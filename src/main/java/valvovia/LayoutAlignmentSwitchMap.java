/*
 * Maps Layout.Alignment ordinals to switch cases: ALIGN_CENTER gives 1, and every other alignment
 * stays 0.
 */
package valvovia;

import android.text.Layout;

public abstract class LayoutAlignmentSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Layout.Alignment.values().length];
        try {
            mapping[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
