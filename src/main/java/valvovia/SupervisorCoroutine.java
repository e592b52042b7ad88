/*
 * A coroutine scope where a failing child leaves the scope and its sibling coroutines running.
 */
package valvovia;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

public final class SupervisorCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine
{
    @Override
    public final boolean childCancelled(final Throwable t) {
        // Returning false keeps a child's failure from cancelling this scope.
        return false;
    }
    
    public SupervisorCoroutine(final CoroutineContext coroutineContext, final Continuation continuationBase) {
        super(coroutineContext, continuationBase);
    }
}
