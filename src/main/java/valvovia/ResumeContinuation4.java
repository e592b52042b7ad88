/*
 * Continuation frame for TimedOperation.execute: it keeps the resume value and a label, and
 * re-enters execute with both times as 0L.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation4 extends ContinuationImpl {
    public long time;
    public final TimedOperation owner;
    public Object result;
    public int label;

    public ResumeContinuation4(TimedOperation operation, Continuation continuation) {
        super(continuation);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry.
        this.label |= 0x80000000;
        return this.owner.execute(0L, 0L, this);
    }
}
