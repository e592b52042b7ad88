package valvovia;

public final class StateMachineContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ContentRepository owner;

    public StateMachineContinuation(ContentRepository jobContentRepository, ContinuationBase completion) {
        super(completion);
        this.owner = jobContentRepository;
    }

    @Override // valvovia.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadIp(this);
    }
}
