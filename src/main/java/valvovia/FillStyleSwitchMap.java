package valvovia;

public abstract class FillStyleSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FillStyle.values().length];
        try {
            mapping[FillStyle.Filled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[FillStyle.Outlined.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
