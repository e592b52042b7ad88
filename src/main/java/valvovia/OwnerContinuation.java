/*
 * State frame for a suspending call on an owner. On resume it records the result, sets the top bit
 * of label, and re-enters execute with this frame and a null first argument.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public int label;
    public final SuspendOwner orbit;
    public Object result;

    public OwnerContinuation(SuspendOwner owner, Continuation continuation) {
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
