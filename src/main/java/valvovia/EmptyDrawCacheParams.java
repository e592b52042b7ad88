/*
 * A shared placeholder draw context. It exposes a DensityImpl built from 1 and 1, left-to-right
 * direction and a size with no specified dimensions.
 */
package valvovia;

import androidx.compose.ui.unit.Density;

public final class EmptyDrawCacheParams implements DrawCacheParams {
    /**
     * This single instance returns the same static values on every call, so no caller sees
     * different settings.
     */
    public static final EmptyDrawCacheParams instance = new EmptyDrawCacheParams();
    public static final TextDirection2 layoutDirection = TextDirection2.Ltr;
    public static final DensityImpl density = new DensityImpl(1.0f, 1.0f);

    @Override // valvovia.DrawCacheParams
    public final Density getDensity() {
        return density;
    }

    @Override // valvovia.DrawCacheParams
    public final TextDirection2 getLayoutDirection() {
        return layoutDirection;
    }

    @Override // valvovia.DrawCacheParams
    public final long getSize() {
        // both packed dimensions are NaN, i.e. unspecified
        return 9205357640488583168L;
    }
}
