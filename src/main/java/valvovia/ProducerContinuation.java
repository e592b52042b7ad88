/*
 * Keeps the suspended state of IndexedFlow.produce. invokeSuspend stores the resumed value in
 * result, sets the top bit of label, and calls produce again with this continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProducerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedFlow owner;

    public ProducerContinuation(IndexedFlow indexedFlow, Continuation continuation) {
        super(continuation);
        this.owner = indexedFlow;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.produce(null, this);
    }
}
