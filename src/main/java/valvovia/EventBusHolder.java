package valvovia;

public final class EventBusHolder {
    public static final EventBusHolder INSTANCE = new EventBusHolder();
    public static final StateFlowImpl eventFlow = StateFlowFactory.create(EventFlowSeed.INSTANCE);
    public static final StateFlowHolder sharedEvents = ErrorSupport.share(eventFlow);

    private EventBusHolder() {
    }

    /**
     * Each emit sets the shared state to this event, and collectors receive it through
     * sharedEvents.
     */
    public static void emit(PlayerEvent3 playerEvent3) {
        eventFlow.updateState(null, playerEvent3);
    }
}
