/*
 * Gives each pager page a main-axis size of nine sixteenths of the owner's maximum width in
 * pixels, whatever arguments Compose passes in.
 */
package valvovia;

import androidx.compose.foundation.pager.PageSize;
import androidx.compose.ui.unit.Density;

public final class AspectRatioSizer implements PageSize {
    public final BoxWithConstraintsScopeImpl owner;

    public AspectRatioSizer(BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl) {
        this.owner = boxWithConstraintsScopeImpl;
    }

    @Override // androidx.compose.foundation.pager.PageSize
    public final int calculateMainAxisPageSize(Density lazyMeasureScope, int i, int i2) {
        // The result is truncated toward zero: a maxWidthPx of 1080 gives 1080 * 9 / 16 = 607.5,
        // returned as 607.
        return (int) ((this.owner.maxWidthPx() * 9.0f) / 16.0f);
    }
}
