/*
 * Carries the resume state of SegmentRequestHandler2.cancel between suspensions: the result
 * delivered on resumption, a label, and a saved handler in L$0.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public SegmentRequestHandler2 L$0;
    public int label;
    public final SegmentRequestHandler2 owner;
    public Object result;

    public ContinuationState(SegmentRequestHandler2 handler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention that tells the owner's
        // suspend method it is being re-entered with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.cancel(this);
    }
}
