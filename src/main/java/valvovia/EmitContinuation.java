/*
 * Resumes a suspended emit call on a SwitchingFlowCollector by storing the result it was resumed
 * with and calling emit again with itself as the continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public int state;
    public final SwitchingFlowCollector collector;
    public Object result;

    public EmitContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on the saved state before re-entering emit with this same object.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
