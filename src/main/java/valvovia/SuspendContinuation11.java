/*
 * Resumption state for PlayerRequest.execute: when resumed, it stores the result, sets the sign
 * bit of labelState and calls execute again with itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation11 extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final PlayerRequest owner;

    public SuspendContinuation11(PlayerRequest playerRequest, Continuation completion) {
        super(completion);
        this.owner = playerRequest;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit lets execute tell a resumption from a first call, so it reuses this
        // object.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
