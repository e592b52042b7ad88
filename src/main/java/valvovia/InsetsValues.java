package valvovia;

/**
 * Insets with only left and bottom set; top and right are always 0. Values are in dp and converted
 * per density.
 */
public final class InsetsValues implements InsetsSource {
    public final float bottom;
    public final float left;

    public InsetsValues(float left, float bottom) {
        this.left = left;
        this.bottom = bottom;
    }

    @Override
    public final int getBottomPx(PixelDensity density) {
        return density.roundToPx(this.bottom);
    }

    @Override
    public final int getLeftPx(PixelDensity density, LayoutDir direction) {
        // Layout direction is ignored, so left stays left in right-to-left layouts.
        return density.roundToPx(this.left);
    }

    @Override
    public final int getRightPx(PixelDensity density, LayoutDir direction) {
        return density.roundToPx(0.0F);
    }

    @Override
    public final int getTopPx(PixelDensity density) {
        return density.roundToPx(0.0F);
    }

    @Override
    public final boolean equals(Object o) {
        if(this != o) {
            if(o instanceof InsetsValues) {
                InsetsValues other = (InsetsValues) o;
                float otherLeft = other.left;
                // Top and right are fixed at 0, so only left and bottom tell instances apart.
                if(DimensionUtils.dpEquals(this.left, otherLeft) && DimensionUtils.dpEquals(0.0F, 0.0F) && DimensionUtils.dpEquals(0.0F, 0.0F) && DimensionUtils.dpEquals(this.bottom, other.bottom)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds left, top, right and bottom with factor 31, in the same order as equals.
        int hash = InlineUtils.hashFloat(0.0F, InlineUtils.hashFloat(0.0F, Float.hashCode(this.left) * 31, 31), 31);
        return Float.hashCode(this.bottom) + hash;
    }

    @Override
    public final String toString() {
        return "Insets(left=" + DimensionUtils.toDpString(this.left) + ", top=" + DimensionUtils.toDpString(0.0F) + ", right=" + DimensionUtils.toDpString(0.0F) + ", bottom=" + DimensionUtils.toDpString(this.bottom) + ")";
    }
}
