package valvovia;

public abstract class OnOffStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps enum ordinals to case numbers 1 to 3, where 0 means unmapped. Each NoSuchFieldError
        // catch tolerates a constant that is missing at runtime.
        int[] mapping = new int[ToggleState.values().length];
        try {
            mapping[ToggleState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ToggleState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ToggleState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
