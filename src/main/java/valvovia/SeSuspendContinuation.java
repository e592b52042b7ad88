/*
 * Continuation for IndexedFlow.collect: resuming stores the result, sets the sign bit of label and
 * calls collect again with null and this object.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SeSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedFlow this$0;

    public SeSuspendContinuation(IndexedFlow indexedFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = indexedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
