/*
 * Forwards the insets to the view's own dispatchApplyWindowInsets and returns whatever insets that
 * call gives back.
 */
package valvovia;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
        int resourceId = androidx.core.R.id.tag_compat_insets_dispatch;
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
