/*
 * Continuation for the suspending emit of FlowCollectorWrapper: on resume it stores the result and
 * calls emit again with itself, so emit can continue from its saved label.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResultContinuation extends ContinuationImpl {
    public int label;
    public final FlowCollectorWrapper owner;
    public Object result;

    public SuspendResultContinuation(FlowCollectorWrapper flowCollectorWrapper, Continuation continuation) {
        super(continuation);
        this.owner = flowCollectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets emit tell that it is being resumed with this
        // continuation rather than called for the first time.
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
