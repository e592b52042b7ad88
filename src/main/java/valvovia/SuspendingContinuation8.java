/*
 * Resumes MainViewModel3.processPendingAction after it suspends: invokeSuspend stores the
 * delivered result, sets the top bit of label, then calls processPendingAction again with this
 * continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation8 extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainViewModel3 owner;
    
    public SuspendingContinuation8(final MainViewModel3 owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.processPendingAction(this);
    }
}
