package valvovia

/**
 * Calls that arrive after slot holds another dispatcher are dropped, never queued or replayed.
 */
class GuardedDispatcher(
    @JvmField val slot: DispatcherSlot,
    @JvmField val delegate: DelegateDispatcher,
) {

    fun dispatch(oldValue: TextFieldValue, newValue: TextFieldValue) {
        // Forward only while this instance is still the slot's current dispatcher
        if (slot.current.get() == this) {
            delegate.dispatch(oldValue, newValue)
        }
    }
}
