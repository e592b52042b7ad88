/*
 * Coroutine exception handler registered under ExceptionHandlerKey. It attaches composition
 * details to an error and then forwards it. It first tries the handler found in the composition's
 * context c, then the one found in b, and rethrows the error if neither one has a handler.
 */
package valvovia;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptionLogger extends AbstractCoroutineContextElement implements ExceptionHandler {
    public final CompositionHost owner;
    public final androidx.compose.runtime.e composition;

    public CoroutineExceptionLogger(CompositionHost owner, androidx.compose.runtime.e composition) {
        super(ExceptionHandlerKey.INSTANCE);
        this.owner = owner;
        this.composition = composition;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable error) {
        try {
            // Attaches a SwitchAction holding owner and composition to the error before any
            // handler sees it.
            ThrowableUtils.attach(error, new SwitchAction(18, this.owner, this.composition));
            CoroutineContext compositionContext = this.composition.c;
            ExceptionHandlerKey key = ExceptionHandlerKey.INSTANCE;
            ExceptionHandler handler = (ExceptionHandler) compositionContext.get(key);
            if (handler != null) {
                handler.handleException(coroutineContext, error);
                return;
            }
            ExceptionHandler parentHandler = (ExceptionHandler) this.composition.b.get(key);
            if (parentHandler != null) {
                parentHandler.handleException(coroutineContext, error);
            } else {
                throw error;
            }
        } catch (Throwable thrown) {
            // Every throwable leaves here unchecked, including the rethrown original and any
            // failure inside a forwarded handler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as it is, even when it
        // is a checked exception.
        throw (T) thrown;
    }
}
