package valvovia;

public final class EventChannelHolder {
    /**
     * eventReader wraps this flow, so the field must be initialized first.
     */
    public final EventFlow events = PaddingModifiers.sharedFlow(0, 1, null, 5);
    public final FlowCollector eventReader = new FlowCollector(this.events);

    public EventChannelHolder() {
    }
}
