/*
 * Resumption frame for PaywallViewModel.retry. On resume it records the result, sets the top bit
 * of resultFlags and calls retry again with false and itself.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final PaywallViewModel owner;

    public RetryContinuation(PaywallViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // Always passes false as the first argument on resumption, whatever the first call used.
        return this.owner.retry(false, this);
    }
}
