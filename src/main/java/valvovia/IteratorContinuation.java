/*
 * Resumes DefaultAccountManager.tryAllAuths after a suspension: invokeSuspend stores the delivered
 * result, sets the sign bit of state and calls tryAllAuths again with this continuation, leaving
 * iterator and current for tryAllAuths to use.
 */
package valvovia;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Authenticator current;
    public Object result;
    public int state;
    public final DefaultAccountManager repository;

    public IteratorContinuation(DefaultAccountManager playerRepository, Continuation continuation) {
        super(continuation);
        this.repository = playerRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.tryAllAuths(this);
    }
}
