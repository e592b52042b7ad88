/*
 * Carries the resume state of DefaultAccountManager.checkAuthStatus across suspensions: the
 * delivered result, a label, and a saved DownloadResult in L$0.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation3 extends ContinuationImpl {
    public DownloadResult L$0;
    public int label;
    public final DefaultAccountManager owner;
    public Object result;

    public ResumableContinuation3(DefaultAccountManager repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Under the Kotlin coroutine convention, the sign bit marks this as a resumption, so
        // checkAuthStatus continues from its label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkAuthStatus(this);
    }
}
