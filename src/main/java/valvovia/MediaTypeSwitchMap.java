package valvovia;

import ru.obverix.core.network.api.models.assets.AssetLayerTypeApi;

public abstract class MediaTypeSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps AssetLayerTypeApi ordinals to case numbers 1 to 3; anything not listed stays 0. Each
        // NoSuchFieldError catch lets the class load even if a constant is missing at runtime.
        int[] mapping = new int[AssetLayerTypeApi.values().length];
        try {
            mapping[AssetLayerTypeApi.Image.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AssetLayerTypeApi.Gradient.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AssetLayerTypeApi.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
