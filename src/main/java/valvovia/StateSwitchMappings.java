package valvovia;

/**
 * Switch table for TransitionState by ordinal. A constant missing at run time leaves its slot at
 * 0, which falls to the default branch.
 */
public abstract class StateSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps each TransitionState ordinal to its switch case index.
    static {
        int[] mapping = new int[TransitionState.values().length];
        try {
            mapping[TransitionState.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransitionState.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransitionState.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
