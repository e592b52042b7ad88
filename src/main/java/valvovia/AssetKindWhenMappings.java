/*
 * Builds a lookup from AssetGradientPreset ordinals to switch keys: POSTER_LAYERED gives 1,
 * POSTER_SHADING 2, any other constant 0, and a constant missing at runtime leaves its slot at 0.
 */
package valvovia;

import com.belroro.repositories.models.AssetGradientPreset;

public abstract class AssetKindWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AssetGradientPreset.values().length];
        try {
            mapping[AssetGradientPreset.POSTER_LAYERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AssetGradientPreset.POSTER_SHADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
