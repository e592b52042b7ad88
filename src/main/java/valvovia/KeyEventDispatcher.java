/*
 * Declares one method that takes a KeyEvent and returns a boolean.
 */
package valvovia;

import android.view.KeyEvent;

public interface KeyEventDispatcher {
    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
