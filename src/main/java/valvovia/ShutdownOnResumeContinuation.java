package valvovia;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards the outcome to the delegate, then shuts the executor down. The finally block shuts it
 * down even when the delegate throws.
 */
public final class ShutdownOnResumeContinuation extends ResumeContinuation {
    public final ResumeContinuation delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnResumeContinuation(ResumeContinuation resumeContinuation, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = resumeContinuation;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailure(Throwable th) {
        try {
            this.delegate.onFailure(th);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onSuccess(PlayerHolder holder) {
        try {
            this.delegate.onSuccess(holder);
        } finally {
            this.executor.shutdown();
        }
    }
}
