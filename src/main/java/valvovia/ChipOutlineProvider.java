/*
 * Supplies a view's outline by copying the outline of the chip's drawable, so shadow and clipping
 * follow the chip's shape rather than the plain view bounds.
 */
package valvovia;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline result) {
        Drawable outlineDelegate = this.chip.getChipDrawable();
        if (outlineDelegate != null) {
            outlineDelegate.getOutline(result);
        } else {
            // With no chip drawable, the outline gets zero alpha, so any shadow it produces is
            // fully transparent.
            result.setAlpha(0.0f);
        }
    }
}
