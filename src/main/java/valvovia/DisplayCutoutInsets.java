/*
 * Window insets backed by a platform insets object that support the display cutout. Consuming the
 * cutout builds a new compat object from the platform's consumed result. The cutout getter wraps
 * the platform cutout, or returns null when there is none.
 */
package valvovia;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends ConsumableInsetsImpl {
    public DisplayCutoutInsets(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    public DisplayCutoutInsets(InsetsCompat insetsCompat, DisplayCutoutInsets displayCutoutInsets) {
        super(insetsCompat, displayCutoutInsets);
    }

    @Override
    public InsetsCompat consumeDisplayCutout() {
        return InsetsCompat.fromPlatform(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also admits subclasses. Equality then requires matching platform insets,
        // matching root view insets and equal system UI visibility.
        if (!(obj instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets displayCutoutInsets = (DisplayCutoutInsets) obj;
        return Objects.equals(this.platformInsets, displayCutoutInsets.platformInsets)
                && Objects.equals(this.rootViewInsets, displayCutoutInsets.rootViewInsets)
                && PlatformInsetsImpl.visibilityEquals(this.systemUiVisibility, displayCutoutInsets.systemUiVisibility);
    }

    @Override
    public CutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        }
        return new CutoutCompat(displayCutout);
    }

    @Override
    public int hashCode() {
        // Only the platform insets are hashed. equals requires those to be equal, so equal objects
        // always get the same hash.
        return this.platformInsets.hashCode();
    }
}
