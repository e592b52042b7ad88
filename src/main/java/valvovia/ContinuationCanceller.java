/*
 * Cancel handler that, on cancellation, resumes its continuation with a failure carrying the
 * cancellation cause; clearing references first turns this into a no-op.
 */
package valvovia;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class ContinuationCanceller extends CancelHandler {
    public CancellableContinuation continuation;
    public Function1 onCancel;

    @Override
    public final void clearReferences() {
        this.onCancel = null;
        this.continuation = null;
    }

    @Override
    public final void onCancellation(Throwable th) {
        CancellableContinuation cancellableContinuation = this.continuation;
        // Null once clearReferences has run, in which case the cause is dropped.
        if (cancellableContinuation != null) {
            Result.Companion companion = Result.Companion;
            cancellableContinuation.resumeWith(ResultUtils.createFailure(th));
        }
    }
}
