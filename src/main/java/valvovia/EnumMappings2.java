/*
 * Builds two lookup tables once, at class initialization, that turn enum ordinals into small case
 * numbers. LayoutDirection Ltr and Rtl map to 1 and 2, and FocusStateImpl Active, ActiveParent,
 * Captured and Inactive map to 1 through 4. Any constant not listed keeps the value 0.
 */
package valvovia;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.focus.FocusStateImpl;

public abstract class EnumMappings2 {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] directionMapping = new int[LayoutDirection.values().length];
        // Each assignment is guarded on its own. If a constant is missing at runtime,
        // NoSuchFieldError leaves only that slot at 0, and the remaining slots are still filled.
        try {
            directionMapping[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMapping[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = directionMapping;
        int[] focusMapping = new int[FocusStateImpl.values().length];
        try {
            focusMapping[FocusStateImpl.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            focusMapping[FocusStateImpl.ActiveParent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            focusMapping[FocusStateImpl.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            focusMapping[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = focusMapping;
    }
}
