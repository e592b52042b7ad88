/*
 * Wraps a DisplayCutout so it can be compared, hashed and printed as a value, and its safe insets
 * read as Insets. equals, hashCode and toString all delegate to the wrapped cutout.
 */
package valvovia;

import android.os.Build;
import android.view.DisplayCutout;
import androidx.core.graphics.Insets;

public final class DisplayCutoutCompat {
    /**
     * equals and hashCode call into this cutout, so it must be non-null for them.
     */
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.cutout.equals(((DisplayCutoutCompat) obj).cutout);
    }

    public final Insets getSafeInsets() {
        // Below API 28, the result is always EMPTY, whatever the cutout holds.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Insets.of(this.cutout.getSafeInsetLeft(), this.cutout.getSafeInsetTop(), this.cutout.getSafeInsetRight(), this.cutout.getSafeInsetBottom()) : Insets.NONE;
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
