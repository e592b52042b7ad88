package valvovia

/**
 * Receives the old and new value that a [GuardedDispatcher] forwards.
 */
interface DelegateDispatcher {
    fun dispatch(oldValue: TextFieldValue, newValue: TextFieldValue)
}
