package valvovia;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * Completes the future with this coroutine's result, or fails it with the coroutine's failure
 * cause.
 */
public final class FutureCallback extends CoroutineBase implements BiFunction {
    public final CompletableFuture future;

    public FutureCallback(CoroutineContext parentContext, CompletableFuture future) {
        super(parentContext, true);
        this.future = future;
    }

    @Override
    public final Object apply(Object t, Object o1) {
        Throwable throwable = (Throwable)o1;
        // When invoked, this cancels the coroutine whatever the value or throwable passed in.
        this.cancel(null);
        return Unit.INSTANCE;
    }

    @Override
    public final void onFailure(Throwable cause, boolean handled) {
        this.future.completeExceptionally(cause);
    }

    @Override
    public final void onSuccess(Object value) {
        this.future.complete(value);
    }
}
