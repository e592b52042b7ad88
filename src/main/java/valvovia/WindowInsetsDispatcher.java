package valvovia;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
        int resourceId = ResourceIds.a;
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
