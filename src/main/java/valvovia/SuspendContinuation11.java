package valvovia;

public final class SuspendContinuation11 extends ContinuationBase {
    public Object result;
    public int labelState;
    public final PlayerRequest owner;

    public SuspendContinuation11(PlayerRequest playerRequest, ContinuationBase completion) {
        super(completion);
        this.owner = playerRequest;
    }

    @Override // valvovia.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so execute continues from the stored
        // label instead of starting over.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
