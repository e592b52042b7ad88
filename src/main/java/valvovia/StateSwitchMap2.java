package valvovia;

import androidx.compose.ui.focus.FocusStateImpl;

public abstract class StateSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Case numbers run 1 to 4 by FocusStateImpl ordinal, and unlisted constants keep 0. Each
        // NoSuchFieldError catch leaves a missing constant's slot at 0.
        int[] mapping = new int[FocusStateImpl.values().length];
        try {
            mapping[FocusStateImpl.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FocusStateImpl.Captured.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FocusStateImpl.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FocusStateImpl.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
