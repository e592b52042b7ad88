/*
 * Continuation for AdBreakManager.playCatchupPauseroll. Its fields hold that method's saved state
 * between suspensions. invokeSuspend stores the result and calls the method again with this
 * continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends ContinuationImpl {
    public AdBreakManager callerOwner;
    public Object savedItem;
    public Object savedResult;
    public int state;
    public Object result;
    public int label;
    public final AdBreakManager owner;

    public SuspendContinuation4(AdBreakManager owner, Continuation<? super SuspendContinuation4> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits; playCatchupPauseroll receives this
        // continuation with that bit set.
        label |= 0x80000000;
        return owner.playCatchupPauseroll(this);
    }
}
