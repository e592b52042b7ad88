package valvovia;

/**
 * Switch table for ChangeType2 by ordinal. A constant missing at run time leaves its slot at
 * 0, which falls to the default branch.
 */
public abstract class StateSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps each ChangeType2 ordinal to its switch case index.
    static {
        int[] mapping = new int[ChangeType2.values().length];
        try {
            mapping[ChangeType2.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChangeType2.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChangeType2.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
