package valvovia;

/**
 * Maps ColorBlendMode ordinals to switch labels 1 and 2; any other mode stays 0.
 */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$valvovia$ColorBlendMode = new int[ColorBlendMode.values().length];

    static {
        try {
            $SwitchMap$valvovia$ColorBlendMode[ColorBlendMode.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$valvovia$ColorBlendMode[ColorBlendMode.INVERT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
