package valvovia;

public final class ReadOnlyFlowHolder implements ChildList {
    public final FlowState flow;

    @Override // valvovia.ChildList
    public final FlowState getFlow() {
        return this.flow;
    }

    @Override // valvovia.ChildList
    public final boolean isActive() {
        return false;
    }

    public ReadOnlyFlowHolder(FlowState flowState) {
        this.flow = flowState;
    }
}
