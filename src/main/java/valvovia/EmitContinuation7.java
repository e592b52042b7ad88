/*
 * Suspension state for SwitchingFlowCollector.emit, holding the last result, the resume label and
 * one saved local. When resumed, it sets the sign bit of label and calls emit again with itself,
 * so emit continues from the stored label instead of starting over.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public final SwitchingFlowCollector this$0;

    public EmitContinuation7(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = switchingFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
