package valvovia;

/**
 * Maps ImageKind ordinals to switch cases 1–3. Unmapped ordinals stay 0. Catching NoSuchFieldError
 * keeps initialization working if a constant is missing at runtime.
 */
public abstract class ImageKindMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ImageKind.values().length];
        try {
            mapping[ImageKind.Background.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ImageKind.Logotype.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ImageKind.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
