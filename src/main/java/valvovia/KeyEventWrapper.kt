/*
 * Wraps an Android KeyEvent; equality and hashing delegate to the wrapped event.
 */
package valvovia

import android.view.KeyEvent

data class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent
) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
