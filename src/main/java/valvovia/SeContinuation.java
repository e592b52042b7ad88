/*
 * Saved state for a suspended IndexedFlow.collect call. On resumption it stores the result, sets
 * the top bit of label and re-enters collect with itself.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SeContinuation extends ContinuationImpl {
    public int label;
    public final IndexedFlow owner;
    public Object result;

    public SeContinuation(IndexedFlow indexedFlow, Continuation continuation) {
        super(continuation);
        this.owner = indexedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
