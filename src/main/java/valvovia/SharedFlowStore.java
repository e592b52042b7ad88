/*
 * Single shared event stream: a MutableSharedFlow created once in the static block, plus a
 * read-only SharedFlow view of it. Emitters use events, and collectors can take eventsView, which
 * offers no emit.
 */
package valvovia;

public final class SharedFlowStore {
    public static final SharedFlowStore INSTANCE = new SharedFlowStore();
    public static final kotlinx.coroutines.flow.MutableSharedFlow events;
    public static final kotlinx.coroutines.flow.SharedFlow eventsView;

    static {
        // No replay, one extra buffer slot, suspending on overflow (the defaults).
        kotlinx.coroutines.flow.MutableSharedFlow flow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        events = flow;
        eventsView = kotlinx.coroutines.flow.FlowKt.asSharedFlow(flow);
    }

    private SharedFlowStore() {
    }
}
