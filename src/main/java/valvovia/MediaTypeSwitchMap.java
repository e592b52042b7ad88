package valvovia;

public abstract class MediaTypeSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps BackgroundType ordinals to case numbers 1 to 3; anything not listed stays 0. Each
        // NoSuchFieldError catch lets the class load even if a constant is missing at runtime.
        int[] mapping = new int[BackgroundType.values().length];
        try {
            mapping[BackgroundType.Image.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundType.Gradient.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundType.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
