package valvovia;

public abstract class ContentKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps MediaKind ordinals to switch cases 1 to 3, and any other kind stays 0. The
        // NoSuchFieldError catches let the class load if a constant is missing.
        int[] mapping = new int[MediaKind.values().length];
        try {
            mapping[MediaKind.Channel.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MediaKind.Vod.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MediaKind.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
