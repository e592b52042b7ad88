package valvovia;

public abstract class TriStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each ToggleState ordinal maps to a fixed case number from 1 to 3. Unlisted ordinals stay
        // 0, and a missing constant is skipped.
        int[] mapping = new int[ToggleState.values().length];
        try {
            mapping[ToggleState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ToggleState.Indeterminate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ToggleState.Off.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
