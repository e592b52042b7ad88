/*
 * Window insets with only a left and a bottom value, kept in dp and converted to pixels on each
 * call with the given Density. Top and right are always zero. Layout direction is ignored, so left
 * never becomes right in a right-to-left layout. equals, hashCode and toString treat the insets as
 * four sides, with top and right fixed at zero.
 */
package valvovia;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class InsetsValues implements WindowInsets {
    public final float bottom;
    public final float left;

    public InsetsValues(float left, float bottom) {
        this.left = left;
        this.bottom = bottom;
    }

    @Override
    public final int getBottom(Density density) {
        return DimensionUtils.roundToPx(density, this.bottom);
    }

    @Override
    public final int getLeft(Density density, LayoutDirection direction) {
        return DimensionUtils.roundToPx(density, this.left);
    }

    @Override
    public final int getRight(Density density, LayoutDirection direction) {
        // Zero dp still goes through roundToPx, matching how the other sides are computed.
        return DimensionUtils.roundToPx(density, 0.0F);
    }

    @Override
    public final int getTop(Density density) {
        return DimensionUtils.roundToPx(density, 0.0F);
    }

    @Override
    public final boolean equals(Object o) {
        if(this != o) {
            if(o instanceof InsetsValues) {
                InsetsValues other = (InsetsValues) o;
                float otherLeft = other.left;
                // The two zero-to-zero comparisons stand for top and right, which always match.
                // Equality therefore depends only on left and bottom.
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
        // The hash folds left, top, right and bottom in that order with multiplier 31, hashing top
        // and right as 0.0F. This keeps it consistent with equals. For example, left and bottom
        // both 0.0F give a hash of 0.
        int hash = (Float.hashCode(0.0F) + (Float.hashCode(0.0F) + Float.hashCode(this.left) * 31) * 31) * 31;
        return Float.hashCode(this.bottom) + hash;
    }

    @Override
    public final String toString() {
        // All four sides are printed in dp, with top and right shown as zero.
        return "Insets(left=" + DimensionUtils.toDpString(this.left) + ", top=" + DimensionUtils.toDpString(0.0F) + ", right=" + DimensionUtils.toDpString(0.0F) + ", bottom=" + DimensionUtils.toDpString(this.bottom) + ")";
    }
}
