/*
 * Resumes a coroutine that is waiting on another job, and chooses which failure to report from
 * that awaited job's state.
 */
package valvovia;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends BaseCancellableContinuation {
    public final CancellableJob job;

    public AwaitContinuation(Continuation continuation, CancellableJob cancellableJob) {
        super(1, continuation);
        this.job = cancellableJob;
    }

    @Override
    public final String describe() {
        return "AwaitContinuation";
    }

    /**
     * Prefers the root cause of a job still finishing, then the cause of an exceptional
     * completion, and otherwise falls back to the cancellation exception of the job passed in, not
     * the awaited one.
     */
    @Override
    public final Throwable getFailure(CancellableJob cancellableJob) {
        Object state = this.job.getState();
        if (state instanceof FinishingState) {
            Throwable rootCause = ((FinishingState) state).getRootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        return state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : cancellableJob.getCancellationException();
    }
}
