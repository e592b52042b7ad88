/*
 * Continuation for a suspending handleFailure call on a SegmentRequestController. Its fields hold
 * values kept across suspension, and label records where to resume.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object arg1;
    public Object arg2;
    public PushRegistry cursor;
    public SegmentRequestController flow;
    public Object result;
    public int label;
    public final SegmentRequestController owner;

    public SuspendContinuation2(SegmentRequestController controller, Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label marks the call as a resumption from this continuation,
        // following Kotlin's coroutine convention, which is why null arguments are passed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleFailure(null, null, this);
    }
}
