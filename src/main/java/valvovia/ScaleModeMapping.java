package valvovia;

/**
 * Switch table for {@link ScaleMode} ordinals.
 */
public abstract class ScaleModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Case numbers 1 to 5 follow this listing, not the enum's ordinals; a constant that no
        // longer exists is skipped and its slot stays 0.
        int[] is = new int[ScaleMode.values().length];
        try {
            is[ScaleMode.Fit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScaleMode.FixedWidth.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScaleMode.FixedHeight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScaleMode.Fill.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScaleMode.Zoom.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
