/*
 * Suspension frame for SegmentRequestHandler2.processRequest. handler and request keep locals
 * across suspensions, and invokeSuspend stores the resumed value, sets label's sign bit, and
 * reenters processRequest with itself and null arguments.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public SegmentRequestHandler2 handler;
    public RequestInternal request;
    public Object result;
    public int label;
    public final SegmentRequestHandler2 owner;

    public SuspendingCallContinuation(SegmentRequestHandler2 segmentRequestHandler2, Continuation continuationBase) {
        super(continuationBase);
        this.owner = segmentRequestHandler2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processRequest(null, null, this);
    }
}
