/*
 * Stateless singleton that returns an activity window's current bounds from WindowManager metrics.
 */
package valvovia;

import android.app.Activity;
import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowBoundsProvider implements WindowBoundsCalculator {
    public static final WindowBoundsProvider INSTANCE = new WindowBoundsProvider();

    @Override
    public final Rect getWindowBounds(Activity activity) {
        // getCurrentWindowMetrics exists only from API 30, so this call needs Android 11 or later.
        return activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
    }
}
