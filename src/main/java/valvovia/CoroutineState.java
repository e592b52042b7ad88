/*
 * Holds the resume state of a suspended call owned by a FlowMapper. invokeSuspend stores the
 * incoming result, sets the sign bit of label, and re-enters the owner's handle method, passing
 * itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;

public final class CoroutineState extends Continuation3 {
    public Object result;
    public int label;
    public final FlowMapper owner;

    public CoroutineState(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.owner = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
