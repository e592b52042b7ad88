package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachineA extends ContinuationImpl {
    public Object savedResult;
    public final CommandAvailability owner;
    public int label;

    public SuspendStateMachineA(CommandAvailability owner, Continuation c) {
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
