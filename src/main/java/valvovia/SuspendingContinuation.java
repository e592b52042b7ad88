/*
 * Resumption frame for ParentControlRepository.verifyCode: on resume it stores the result, sets
 * the sign bit of stateFlags and calls verifyCode again with a null code and itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public String savedCode;
    public int stateFlags;
    public Object cachedResult;
    public final ParentControlRepository owner;

    public SuspendingContinuation(ParentControlRepository owner, Continuation o) {
        super(o);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.cachedResult = o;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.verifyCode(null, this);
    }
}
