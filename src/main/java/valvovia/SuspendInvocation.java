package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link EmailOtpAuthenticator#isAvailable}.
 */
public final class SuspendInvocation extends ContinuationImpl
{
    public Object result;

    public int label;

    public final EmailOtpAuthenticator owner;

    public SuspendInvocation(EmailOtpAuthenticator owner, Continuation completion)
    {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets the sign bit of the label before re-entering isAvailable, which marks the call as
        // resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.isAvailable(this);
    }
}
