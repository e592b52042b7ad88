/*
 * Focus modifier node that stores the last FocusState and calls onChange only when a new event
 * differs from it; onChange must be assigned before any event arrives.
 */
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState


internal class StateHolder4 : Modifier.Node(), FocusEventModifierNode {
    var state: FocusState? = null

    lateinit var onChange: (FocusState) -> Unit

    override fun onFocusEvent(focusState: FocusState) {
        if (state != focusState) {
            state = focusState
            onChange(focusState)
        }
    }
}
