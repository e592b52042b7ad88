package valvovia;

public final class SuspendingContinuation3 extends ContinuationBase {
    public Object result;
    public int label;
    public VastAdView2 pending;
    public final VastAdView2 this$0;

    public SuspendingContinuation3(VastAdView2 owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label tells getAdUrl that it is being resumed with result rather
        // than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAdUrl(this);
    }
}
