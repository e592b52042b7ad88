package valvovia;

import androidx.compose.ui.state.ToggleableState;

public abstract class TriStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each ToggleableState ordinal maps to a fixed case number from 1 to 3. Unlisted ordinals stay
        // 0, and a missing constant is skipped.
        int[] mapping = new int[ToggleableState.values().length];
        try {
            mapping[ToggleableState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ToggleableState.Indeterminate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ToggleableState.Off.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
