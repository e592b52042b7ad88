/*
 * Links a coroutine to a CompletableFuture: a normal result completes the future, and cancellation
 * or failure completes it exceptionally with the cause. apply, usable as a BiFunction callback,
 * cancels the coroutine whatever arguments it gets.
 */
package valvovia;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public final class CompletableFutureCoroutine extends AbstractCoroutine implements BiFunction {
    public final CompletableFuture future;

    public CompletableFutureCoroutine(CoroutineContext parentContext, CompletableFuture future) {
        super(parentContext, true, true);
        this.future = future;
    }

    @Override
    public final Object apply(Object t, Object o1) {
        Throwable throwable = (Throwable)o1;
        // Passing null leaves the cancellation cause to the coroutine's default.
        this.cancel((java.util.concurrent.CancellationException) null);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        this.future.completeExceptionally(cause);
    }

    @Override
    public final void onCompleted(Object value) {
        this.future.complete(value);
    }
}
