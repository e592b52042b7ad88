package valvovia;

public abstract class ModeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps OperationMode ordinals to switch cases 1 to 3. Any constant not listed keeps 0.
        int[] mapping = new int[OperationMode.values().length];
        try {
            // A missing constant leaves its slot 0 instead of failing class initialization.
            mapping[OperationMode.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OperationMode.CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OperationMode.CHECK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
