/*
 * Static pass-throughs to Window.Callback's onSearchRequested(SearchEvent) and
 * onWindowStartingActionMode(callback, type) overloads; each returns whatever the callback
 * returns.
 */
package valvovia;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackCompat {
    public static boolean onSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
        return callback.onSearchRequested(searchEvent);
    }

    public static ActionMode onWindowStartingActionMode(Window.Callback callback, ActionMode.Callback callback2, int i) {
        return callback.onWindowStartingActionMode(callback2, i);
    }
}
