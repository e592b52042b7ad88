/*
 * Coroutine frame for a suspending FlowMapper.map call; resuming it stores the result and
 * re-enters map with this frame.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendRestartContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowMapper mapper;

    public SuspendRestartContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed for map's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.map(null, this);
    }
}
