package valvovia;

public final class SuspendStateMachineA extends ContinuationBase {
    public Object savedResult;
    public final CommandAvailability owner;
    public int label;

    public SuspendStateMachineA(CommandAvailability owner, ContinuationBase c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Setting the sign bit marks a resumed call; awaitCommandAvailable is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.awaitCommandAvailable(this);
    }
}
