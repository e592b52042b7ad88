package valvovia;

public final class XSuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ResultHolder2 this$0;

    public XSuspendContinuation(ResultHolder2 resultHolder2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = resultHolder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.notifyFailure(null, null, null, this);
    }
}
