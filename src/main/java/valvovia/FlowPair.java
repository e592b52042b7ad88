/*
 * Holds an event flow with no replay and a one-slot buffer whose emitters suspend when it is full,
 * together with a read-only SharedFlow view of that same flow for collectors.
 */
package valvovia;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class FlowPair {
    public final MutableSharedFlow flow;
    public final SharedFlow sharedFlow;

    public FlowPair() {
        MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.flow = eventFlow;
        this.sharedFlow = FlowKt.asSharedFlow(eventFlow);
    }
}
