/*
 * Builds a table from ToggleableState ordinals to switch case numbers, On 1, Off 2, Indeterminate
 * 3, for switches over that enum.
 */
package valvovia;

import androidx.compose.ui.state.ToggleableState;

public abstract class OnOffStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ToggleableState.values().length];
        // Each entry is guarded on its own, so if a constant is missing at run time its slot stays
        // 0, a value no case uses.
        try {
            mapping[ToggleableState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ToggleableState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ToggleableState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
