package valvovia;

import androidx.compose.ui.state.ToggleableState;

public abstract class TriStateMapping2 {
    /**
     * Maps ToggleableState ordinals to cases 1-3. An unmapped ordinal stays 0 and reaches the default
     * branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each lookup is guarded in case the enum constant is missing at runtime
        int[] mapping = new int[ToggleableState.values().length];
        try {
            mapping[ToggleableState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleableState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleableState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
