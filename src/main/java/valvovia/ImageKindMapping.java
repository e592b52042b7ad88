package valvovia;

import ru.obverix.core.network.api.models.assets.AssetLayerUseApi;

/**
 * Maps AssetLayerUseApi ordinals to switch cases 1–3. Unmapped ordinals stay 0. Catching NoSuchFieldError
 * keeps initialization working if a constant is missing at runtime.
 */
public abstract class ImageKindMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AssetLayerUseApi.values().length];
        try {
            mapping[AssetLayerUseApi.Background.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AssetLayerUseApi.Logotype.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AssetLayerUseApi.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
