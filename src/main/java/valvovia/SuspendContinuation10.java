/*
 * Continuation for a suspended verifyEmailOtp call on EmailOtpAuthenticator. Resuming stores the
 * result, flags the resume and calls verifyEmailOtp again with this continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation10 extends ContinuationImpl {
    public DownloadSuccess collector;
    public final EmailOtpAuthenticator this$0;
    public Account session;
    public Object rawResult;
    public int stateBits;

    public SuspendContinuation10(EmailOtpAuthenticator emailOtpAuthenticator, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = emailOtpAuthenticator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // Setting the high bit marks this call as a resume rather than a first call.
        this.stateBits |= 0x80000000;
        return this.this$0.verifyEmailOtp(null, null, this);
    }
}
