/*
 * Continuation frame for EventProcessor.process; on resume it stores the result, sets the sign bit
 * of label and re-enters process with both other arguments null.
 */
package valvovia;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation15 extends ContinuationFrame {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EventProcessor.process(null, null, this);
    }

    public SuspendContinuation15(Continuation continuation) {
        super(continuation);
    }
}
