/*
 * Suspension state for SegmentRequestController.handleResponse. On resumption it stores the
 * result, sets the sign bit of label and calls handleResponse again with this object, whose L$
 * fields carry saved values.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {
    public SegmentRequestController L$0;
    public PushRegistry L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public Object result;
    public final SegmentRequestController this$0;

    public JobContinuation(SegmentRequestController segmentRequestController, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.this$0 = segmentRequestController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleResponse(null, null, this);
    }
}
