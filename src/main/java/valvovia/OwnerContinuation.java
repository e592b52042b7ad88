package valvovia;

public final class OwnerContinuation extends SuspendContinuation {
    public int label;
    public final SuspendOwner orbit;
    public Object result;

    public OwnerContinuation(SuspendOwner owner, SuspendContinuation continuation) {
        super(continuation);
        this.orbit = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.orbit.execute(null, this);
    }
}
