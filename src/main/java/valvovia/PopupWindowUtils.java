/*
 * A static helper that passes a touch-modal flag on to a PopupWindow.
 */
package valvovia;

import android.widget.PopupWindow;

public abstract class PopupWindowUtils {
    public static void setTouchModal(PopupWindow window, boolean touchModal) {
        window.setTouchModal(touchModal);
    }
}
