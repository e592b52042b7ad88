/*
 * Continuation frame for GoogleAuthProvider.doSignIn that holds values saved across suspension
 * points.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public boolean savedFlag;
    public boolean savedSecondFlag;
    public Object savedObject;
    public String savedTag;
    public Object result;
    public int stateBits;
    public final GoogleAuthProvider provider;

    public SuspendingContinuation2(GoogleAuthProvider googleAuthProvider, Continuation continuationBase) {
        super(continuationBase);
        this.provider = googleAuthProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored in result, and doSignIn is entered again with this frame so
        // it can continue from its saved state; on resume its first argument is always false.
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.stateBits |= Integer.MIN_VALUE;
        return this.provider.doSignIn(false, this);
    }
}
