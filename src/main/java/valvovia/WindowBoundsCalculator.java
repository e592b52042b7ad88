package valvovia;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Gives the bounds of the window an activity is shown in (see WindowBoundsProvider, the API 30
 * form that reads them from the window manager's current metrics).
 */
public interface WindowBoundsCalculator {
    Rect getWindowBounds(Activity activity);
}
