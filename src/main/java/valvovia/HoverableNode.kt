/*
 * HoverableNode is a Compose modifier node that turns Main-pass pointer Enter and Exit events into
 * HoverInteraction emissions on sink. pendingJob keeps the Enter that has been emitted and not yet
 * closed. A repeated Enter is therefore ignored, and an Exit with nothing pending emits nothing.
 * Cancelling pointer input or detaching closes any pending Enter without suspending.
 */
package valvovia

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Emits a hover Enter to [sink] when tracking begins and a matching Exit when it ends. */
class HoverableNode : Modifier.Node(), PointerInputModifierNode {

    /**
     * Reading this before it is assigned throws, so it must be set before the first pointer event
     * arrives.
     */
    lateinit var sink: MutableInteractionSource
    @JvmField
    var pendingJob: HoverInteraction.Enter? = null

    override fun onCancelPointerInput() {
        cancelPending()
    }

    suspend fun startJobIfNeeded() {
        if (pendingJob != null) return
        val event = HoverInteraction.Enter()
        sink.emit(event)
        pendingJob = event
    }

    suspend fun stopJobSuspending() {
        val eventToResolve = pendingJob ?: return
        val resolution = HoverInteraction.Exit(eventToResolve)
        sink.emit(resolution)
        pendingJob = null
    }

    fun cancelPending() {
        val eventToResolve = pendingJob ?: return
        val resolution = HoverInteraction.Exit(eventToResolve)
        // tryEmit is used because onDetach and onCancelPointerInput cannot suspend. pendingJob is
        // cleared whatever tryEmit returns.
        sink.tryEmit(resolution)
        pendingJob = null
    }

    override fun onDetach() {
        cancelPending()
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // Events from other passes are ignored.
        if (pass != PointerEventPass.Main) return
        when (pointerEvent.type) {
            PointerEventType.Enter -> {
                // UNDISPATCHED runs the call straight away up to its first suspension, so the emit
                // begins inside this event callback.
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { startJobIfNeeded() }
            }
            PointerEventType.Exit -> {
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { stopJobSuspending() }
            }
        }
    }
}
