/*
 * Runs a Callable as a FutureTask and, when it completes, hands the outcome to the callback as a
 * LottieResult. A cancelled task delivers nothing. The callback must be assigned before the task
 * finishes, because done dereferences it.
 */
package valvovia;

import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class CallableFuture extends FutureTask {
    public ResultTask callback;

    @Override
    public final void done() {
        try {
            if (isCancelled()) {
                return;
            }
            try {
                this.callback.setResult((LottieResult) get());
            } catch (InterruptedException | ExecutionException e) {
                // Interruption or a failure inside the callable is wrapped as an error result
                // instead of being thrown.
                this.callback.setResult(new LottieResult(e));
            }
        } finally {
            // Clearing the callback in finally runs on every path, including cancellation, so the
            // reference is dropped once done has run.
            this.callback = null;
        }
    }

    public CallableFuture(Callable callable) {
        super(callable);
    }
}
