package valvovia;

/**
 * Holds one app-wide event flow and a read-only view of it; there is one instance only.
 */
public final class SharedFlowStore {
    public static final SharedFlowStore INSTANCE = new SharedFlowStore();
    public static final EventFlow events;
    public static final ReadOnlyEventFlow eventsView;

    static {
        EventFlow flow = PaddingModifiers.createSharedFlow(0, 1, null, 4);
        events = flow;
        // The view wraps the same flow, so it sees every event sent to events.
        eventsView = new ReadOnlyEventFlow(flow);
    }

    private SharedFlowStore() {
    }
}
