/*
 * Continuation for a suspended FlowKt.first call, holding a switching collector and an object
 * reference across suspensions. invokeSuspend stores the resumed value, sets the sign bit of label
 * and reenters first.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateFlowContinuation extends ContinuationImpl {
    public SwitchingFlowCollector switchingCollector;
    public kotlin.jvm.internal.Ref.ObjectRef owner;
    public Object result;
    public int label;

    public StateFlowContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return kotlinx.coroutines.flow.FlowKt.first(null, null, this);
    }
}
