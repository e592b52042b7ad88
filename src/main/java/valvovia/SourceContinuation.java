package valvovia;

public final class SourceContinuation extends ContinuationBase {
    public Object cachedResult;
    public final AdSession source;
    public int state;
    public long timestamp;
    public Object result;
    public int label;

    public SourceContinuation(AdSession adSession, ContinuationBase continuationBase) {
        super(continuationBase);
        this.source = adSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resuming, so await continues from the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.source.await(0L, 0, this);
    }
}
