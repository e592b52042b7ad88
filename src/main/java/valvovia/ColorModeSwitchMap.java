package valvovia;

public abstract class ColorModeSwitchMap {
    /**
     * Maps ColorMode ordinals to labels 1 and 2. All other entries stay 0.
     */
    public static final int[] $SwitchMap$valvovia$ColorMode = new int[ColorMode.values().length];

    static {
        try {
            $SwitchMap$valvovia$ColorMode[ColorMode.LUMA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$valvovia$ColorMode[ColorMode.LUMA_INVERTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
