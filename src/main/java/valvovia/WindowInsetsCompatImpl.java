/*
 * Window-insets layer that answers inset queries from the wrapped platform WindowInsets. Each
 * query converts the compat type mask to platform types, and each inset result is converted back
 * to compat insets.
 */
package valvovia;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends WindowInsetsCompatImpl29 {
    /**
     * A shared compat wrapper around the platform's consumed insets, built once when the class
     * loads, with a null view argument.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS;

    static {
        CONSUMED_INSETS = WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);
    }

    public WindowInsetsCompatImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public WindowInsetsCompatImpl(WindowInsetsCompat windowInsetsCompat, WindowInsetsCompatImpl other) {
        super(windowInsetsCompat, other);
    }

    @Override
    public final void copyRootViewBounds(View view) {
    }

    @Override
    public InsetsValues2 getInsets(int typeMask) {
        // Reads visible insets for the converted mask and wraps them as compat insets.
        return InsetsValues2.toCompatInsets(this.platformInsets.getInsets(InsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public InsetsValues2 getInsetsIgnoringVisibility(int typeMask) {
        // Same conversion path as getInsets, but the platform reports insets whether or not they
        // are currently visible.
        return InsetsValues2.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        // Visibility comes directly from the platform insets for the converted mask, with no
        // compat-side state.
        return this.platformInsets.isVisible(InsetsTypes.toPlatformType(typeMask));
    }
}
