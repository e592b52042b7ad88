package valvovia;

public final class SessionContinuation extends ContinuationBase {
    public final SessionCoordinator coordinator;
    public Object result;
    public int label;

    public SessionContinuation(SessionCoordinator sessionCoordinator, ContinuationBase continuation) {
        super(continuation);
        this.coordinator = sessionCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.awaitSession(this);
    }
}
