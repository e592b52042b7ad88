package valvovia;

public abstract class SelectionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SelectionHandle.values().length];
        try {
            mapping[SelectionHandle.Cursor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SelectionHandle.SelectionStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SelectionHandle.SelectionEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
