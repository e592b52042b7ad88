/*
 * Continuation for FlowCollectorWrapper.collect that keeps the resume result, a label and
 * collector state across a suspension. On resume it records the result, sets the label's sign bit
 * and calls collect with a null collector and itself.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector2 wrapperState;
    public final FlowCollectorWrapper owner;
    public int flags;

    public ResultContinuation(FlowCollectorWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
