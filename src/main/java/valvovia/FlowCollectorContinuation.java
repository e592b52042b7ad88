/*
 * Continuation for a suspended CollectingFlow.collect call, holding the collector and saved int
 * locals across suspensions. invokeSuspend stores the resumed value and sets the sign bit of label
 * to mark a resumption. It then calls collect again with this continuation so that collect can
 * restore its state.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public final CollectingFlow owner;
    public FlowCollector2 collector;
    public int savedIndex;
    public int savedCount;
    public int savedOffset;
    public Object result;
    public int label;

    public FlowCollectorContinuation(CollectingFlow owner, Continuation continuation) {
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
