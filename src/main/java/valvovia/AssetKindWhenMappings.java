package valvovia;

public abstract class AssetKindWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AssetKind.values().length];
        try {
            mapping[AssetKind.POSTER_LAYERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AssetKind.POSTER_SHADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
