package valvovia;

public final class SuspendContinuation8 extends Continuation3 {

    public int label;
    public Object result;
    public final SuspendingLoader owner;

    public SuspendContinuation8(SuspendingLoader suspendingLoader, Continuation3 continuation) {
        super(continuation);
        this.owner = suspendingLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so load continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
