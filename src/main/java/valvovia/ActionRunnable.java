/*
 * SegmentRequestListener that turns start and cancel callbacks into coroutine launches for one
 * PendingCompletion. start acts only while the owning controller holds a pendingRequest and the
 * completion carries a segment id, launching work in that request handler's scope. cancel launches
 * a DownloadSuspendLambda in the owner's own scope. The variant picks a switch branch, but both
 * branches of each method run the same code.
 */
package valvovia;

public final class ActionRunnable implements SegmentRequestListener {
    /**
     * Selects the switch branch in start and cancel: 0 takes the first case, any other value the
     * default.
     */
    public final int variant;
    public final SegmentRequestController owner;
    public final PendingCompletion completion;

    public ActionRunnable(SegmentRequestController segmentRequestController, PendingCompletion pendingCompletion, int i) {
        this.variant = i;
        this.owner = segmentRequestController;
        this.completion = pendingCompletion;
    }

    @Override
    public final void cancel() {
        switch (this.variant) {
            case 0:
                CoroutineLauncher2.launch(this.owner.scope, null, null, new DownloadSuspendLambda(this.completion, this.owner, null, 8), 3);
                break;
            default:
                CoroutineLauncher2.launch(this.owner.scope, null, null, new DownloadSuspendLambda(this.completion, this.owner, null, 8), 3);
                break;
        }
    }

    @Override
    public final void start() {
        switch (this.variant) {
            case 0:
                // A null pendingRequest means no request is active, so start does nothing.
                PendingRequest pendingRequest = this.owner.pendingRequest;
                if (pendingRequest != null) {
                    RequestInternal requestInternal = this.completion.request;
                    String str = this.completion.segmentId;
                    // getClass() acts only as a null check: a completion without a request throws
                    // NullPointerException before anything is launched.
                    requestInternal.getClass();
                    PendingRequest pendingRequest2 = pendingRequest;
                    SegmentRequestHandler2 segmentRequestHandler2 = pendingRequest2.handler;
                    // Without a segment id nothing is launched, even when a request is pending.
                    if (str != null) {
                        CoroutineLauncher2.launch(segmentRequestHandler2.scope, null, null, new SuspendContinuationLambda(segmentRequestHandler2, str, null, 2), 3);
                    }
                }
                break;
            default:
                PendingRequest pendingRequest3 = this.owner.pendingRequest;
                if (pendingRequest3 != null) {
                    RequestInternal requestInternal2 = this.completion.request;
                    String str2 = this.completion.segmentId;
                    requestInternal2.getClass();
                    PendingRequest pendingRequest4 = pendingRequest3;
                    SegmentRequestHandler2 segmentRequestHandler22 = pendingRequest4.handler;
                    if (str2 != null) {
                        CoroutineLauncher2.launch(segmentRequestHandler22.scope, null, null, new SuspendContinuationLambda(segmentRequestHandler22, str2, null, 2), 3);
                    }
                }
                break;
        }
    }
}
