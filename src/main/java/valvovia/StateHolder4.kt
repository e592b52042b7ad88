package valvovia

import androidx.compose.ui.focus.FocusState


internal class StateHolder4 : BaseMeasurable(), FocusStateListener {
    var state: FocusState? = null

    lateinit var onChange: (FocusState) -> Unit

    /**
     * onChange runs only when the state differs, and it must be assigned first.
     */
    override fun onFocusStateChanged(focusState: FocusState) {
        if (state != focusState) {
            state = focusState
            onChange(focusState)
        }
    }
}
