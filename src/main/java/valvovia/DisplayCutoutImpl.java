/*
 * Insets implementation that answers bounding-rect queries from the display cutout, first
 * converting the inset type code into the form the cutout expects.
 */
package valvovia;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class DisplayCutoutImpl extends WindowInsetsCompatBase {
    public DisplayCutoutImpl(WindowInsetsCompat wrapper, WindowInsets inset) {
        super(wrapper, inset);
    }

    public DisplayCutoutImpl(WindowInsetsCompat wrapper, DisplayCutoutImpl other) {
        super(wrapper, other);
    }

    /**
     * Does nothing; the two queries below read the cutout on each call rather than keeping bounds
     * of their own.
     */
    @Override
    public final void invalidateBounds() {
    }

    @Override
    public final List<Rect> getBoundingRects(int type) {
        // The result is whatever list the cutout returns for the converted type.
        return displayCutout.getBoundingRects(DisplayCutoutHelper.convertBoundsType(type));
    }

    @Override
    public final List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        return displayCutout.getBoundingRectsIgnoringVisibility(DisplayCutoutHelper.convertBoundsType(type));
    }
}
