/*
 * Saves the state of a suspended call to FlowMapper.mapFlow and resumes that call.
 */
package valvovia;

import kotlin.coroutines.Continuation;

public final class MapFlowContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final FlowMapper owner;

    public MapFlowContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.owner = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, which mapFlow can test to tell this resumption apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapFlow(null, this);
    }
}
