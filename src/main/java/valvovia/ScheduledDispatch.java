/*
 * Delayed event-loop task that, when it runs, resumes the stored continuation with Unit through
 * resumeUndispatched on the given dispatcher.
 */
package valvovia;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.EventLoopImplBase;

public final class ScheduledDispatch extends EventLoopImplBase.DelayedTask {
    public final CancellableContinuation continuation;
    public final CoroutineDispatcher task;

    public ScheduledDispatch(CoroutineDispatcher dispatchTask, long j2, CancellableContinuation cancellableContinuation2) {
        // j2 goes to DelayedTask as the task's scheduled time.
        super(j2);
        this.task = dispatchTask;
        this.continuation = cancellableContinuation2;
    }

    @Override
    public final void run() {
        this.continuation.resumeUndispatched(this.task, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        // The continuation's text is appended directly after the base description, with no
        // separator.
        sb.append(this.continuation);
        return sb.toString();
    }
}
