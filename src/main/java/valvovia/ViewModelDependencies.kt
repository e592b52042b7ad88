package valvovia

import com.belroro.dialogs.DialogEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The dialog event bus that DialogResolver dispatches to and the dialog hosts read (updates);
 * written from its callers, on the model of the dialogs package's DialogController: replay is
 * zero, eight events wait for a slow collector, and more are dropped.
 */
class ViewModelDependencies {

    private val events: MutableSharedFlow<Any> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    val updates: SharedFlow<Any> = events.asSharedFlow()

    /** A dialog to show (DialogShow). */
    fun dispatch(event: DialogItem) {
        events.tryEmit(event)
    }

    /** A dismiss or clear-stack event of the dialogs package. */
    fun dispatch(event: DialogEvent) {
        events.tryEmit(event)
    }
}
