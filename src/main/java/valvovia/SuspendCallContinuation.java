/*
 * Continuation for a suspended emit on the held flow collector. Resuming stores the result, marks
 * label, and calls emit again with a null value and this object.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public SuspendCallContinuation(FlowCollector flowCollectorWrapper, Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorWrapper;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this object as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
