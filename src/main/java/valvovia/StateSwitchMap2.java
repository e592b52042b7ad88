package valvovia;

public abstract class StateSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Case numbers run 1 to 4 by FocusStatus ordinal, and unlisted constants keep 0. Each
        // NoSuchFieldError catch leaves a missing constant's slot at 0.
        int[] mapping = new int[FocusStatus.values().length];
        try {
            mapping[FocusStatus.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FocusStatus.Captured.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FocusStatus.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FocusStatus.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
