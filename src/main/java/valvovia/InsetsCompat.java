/*
 * Static helper that returns a drawable's optical insets from Drawable.getOpticalInsets.
 */
package valvovia;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

public abstract class InsetsCompat {
    public static Insets getOpticalInsets(Drawable wrapper) {
        return wrapper.getOpticalInsets();
    }
}
