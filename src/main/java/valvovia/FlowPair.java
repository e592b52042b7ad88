package valvovia;

public final class FlowPair {
    public final EventFlow flow;
    public final FlowCollector sharedFlow;

    public FlowPair() {
        EventFlow eventFlow = SharedFlows.create(0, 1, null, 5);
        this.flow = eventFlow;
        this.sharedFlow = new FlowCollector(eventFlow);
    }
}
