/*
 * Suspension state for SuspendingLoader.load: on resume it stores the result, sets the sign bit of
 * label and calls load again with itself as the continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation8 extends ContinuationImpl {

    public int label;
    public Object result;
    public final SuspendingLoader owner;

    public SuspendContinuation8(SuspendingLoader suspendingLoader, Continuation continuation) {
        super(continuation);
        this.owner = suspendingLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
