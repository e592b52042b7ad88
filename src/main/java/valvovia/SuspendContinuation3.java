/*
 * Carries the resume result for the owner's credential check and re-enters
 * owner.validateCredentials with this continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public final BaseAuthenticator owner;
    public int label;
    public Object result;
    public boolean started;
    public Identifier retryState;

    public SuspendContinuation3(BaseAuthenticator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells validateCredentials that it is being resumed with this
        // existing continuation rather than called fresh.
        this.label |= 0x80000000;
        return owner.validateCredentials(null, false, this);
    }
}
