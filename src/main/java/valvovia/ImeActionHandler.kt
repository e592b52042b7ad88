/*
 * Maps an integer IME action code to the matching callback in a KeyboardActions set and runs it,
 * passing this object as the KeyboardActionScope. When no callback is set, it falls back to moving
 * focus or hiding the software keyboard. Both keyboardActions and focusManager are lateinit, so
 * they must be assigned before onKeyboard or defaultKeyboardAction is called.
 */
package valvovia

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.input.ImeAction

class ImeActionHandler(
    private val keyboardController: SoftwareKeyboardController?,
) : KeyboardActionScope {
    lateinit var keyboardActions: KeyboardActions

    lateinit var focusManager: FocusManager

    /**
     * Returns true when the action was consumed. Code 7 goes to onDone, 2 to onGo, 6 to onNext, 5
     * to onPrevious, 3 to onSearch and 4 to onSend, and any code outside 0..7 throws
     * IllegalStateException through error.
     */
    fun onKeyboard(action: Int): Boolean {
        // action is the raw IME action code
        val handler = when (action) {
            7 -> {
                keyboardActions.onDone
            }
            2 -> {
                keyboardActions.onGo
            }
            6 -> {
                keyboardActions.onNext
            }
            5 -> {
                keyboardActions.onPrevious
            }
            3 -> {
                keyboardActions.onSearch
            }
            4 -> {
                keyboardActions.onSend
            }
            // Codes 1 and 0 get no callback, and none of the fallbacks below match them, so they
            // end with false.
            1, 0 -> null
            else -> {
                error("invalid ImeAction")
                return false
            }
        }
        // A registered callback wins over the built-in fallbacks, so code 6 with onNext set runs
        // onNext and does not move focus.
        if (handler != null) {
            handler.invoke(this)
            return true
        }
        if (action == 6) {
            focusManager.moveFocus(FocusDirection.Next)
            return true
        }
        if (action == 5) {
            focusManager.moveFocus(FocusDirection.Previous)
            return true
        }
        // Hiding only happens when a controller was supplied; with a null controller, code 7 and
        // no onDone returns false.
        if (action == 7 && keyboardController != null) {
            keyboardController.hide()
            return true
        }
        return false
    }

    // The scope's default action is the behaviour used when no handler is registered.
    override fun defaultKeyboardAction(imeAction: ImeAction) {
        // Mirrors the fallbacks of onKeyboard, keyed by ImeAction instead of the integer code, so
        // a callback can ask the scope for the default behaviour.
        when (imeAction) {
            ImeAction.Next -> focusManager.moveFocus(FocusDirection.Next)
            ImeAction.Previous -> focusManager.moveFocus(FocusDirection.Previous)
            ImeAction.Done -> keyboardController?.hide()
            else -> Unit
        }
    }
}
