package valvovia;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

public final class NonHandlingExceptionHandler extends ScopedCoroutine
{
    @Override
    public final boolean handleException(final Throwable t) {
        return false;
    }
    
    public NonHandlingExceptionHandler(final CoroutineContext coroutineContext, final Continuation continuationBase) {
        super(continuationBase, coroutineContext);
    }
}
