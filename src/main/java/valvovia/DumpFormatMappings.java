package valvovia;

public abstract class DumpFormatMappings {
    /**
     * Maps each DumpFormat ordinal to 1-3. A constant missing at runtime is skipped and its slot
     * stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DumpFormat.values().length];
        try {
            mapping[DumpFormat.PRETTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DumpFormat.DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DumpFormat.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
