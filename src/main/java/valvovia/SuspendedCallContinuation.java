package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.room.CoroutinesRoom;
import java.util.concurrent.Callable;

public final class SuspendedCallContinuation extends ContinuationImpl {
    public Callable callable;
    public int label;
    public final CoroutinesRoom.Companion owner;
    public Object token;

    public SuspendedCallContinuation(CoroutinesRoom.Companion multiTypeHelper, Continuation continuationBase) {
        super(continuationBase);
        this.owner = multiTypeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.token = obj;
        // The top bit of label is set before this continuation re-enters
        // execute. The lower bits keep the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, false, null, this);
    }
}
