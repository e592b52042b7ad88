package valvovia;

// Maps SearchMode ordinals to the branch numbers used by switches over it.
public abstract class ModeIndexMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entries that are not assigned stay 0. A constant missing at run time is skipped by the
        // catch blocks below.
        int[] mapping = new int[SearchMode.values().length];
        try {
            mapping[SearchMode.General.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SearchMode.Search.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
