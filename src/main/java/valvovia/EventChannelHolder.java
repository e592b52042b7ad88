/*
 * Holds a shared event flow that replays nothing and buffers one event; an emitter suspends while
 * that slot is full.
 */
package valvovia;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventChannelHolder {
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    /**
     * Readers get a read-only view of the same flow, so only this holder can emit.
     */
    public final SharedFlow eventReader = FlowKt.asSharedFlow(this.events);

    public EventChannelHolder() {
    }
}
