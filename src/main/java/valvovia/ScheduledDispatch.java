package valvovia;

import kotlin.Unit;

/**
 * A task scheduled at time j2. When run, it passes the dispatch task and Unit to
 * continuation.resume.
 */
public final class ScheduledDispatch extends ScheduledTask {
    public final CancellableContinuation2 continuation;
    public final DispatchTask task;

    public ScheduledDispatch(DispatchTask dispatchTask, long j2, CancellableContinuation2 cancellableContinuation2) {
        super(j2);
        this.task = dispatchTask;
        this.continuation = cancellableContinuation2;
    }

    @Override
    public final void run() {
        this.continuation.resume(this.task, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The description is the base task text followed by the continuation.
        sb.append(super.toString());
        sb.append(this.continuation);
        return sb.toString();
    }
}
