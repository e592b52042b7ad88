package valvovia;

public abstract class TriStateMapping2 {
    /**
     * Maps TriState ordinals to cases 1-3. An unmapped ordinal stays 0 and reaches the default
     * branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each lookup is guarded in case the enum constant is missing at runtime
        int[] mapping = new int[TriState.values().length];
        try {
            mapping[TriState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TriState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TriState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
