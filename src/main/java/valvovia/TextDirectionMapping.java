package valvovia;

public abstract class TextDirectionMapping {
    /**
     * Indexed by enum ordinal: Ltr maps to 1 and Rtl to 2. Any other constant stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TextLayoutDirection.values().length];
        try {
            mapping[TextLayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TextLayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
