/*
 * Waits until call runs before it submits a task, built from the session state, the timestamp and
 * the tag, to the processor's runner. Whatever submit returns becomes the result of call.
 */
package valvovia;

import java.util.concurrent.Callable;

public final class ProcessorCallable implements Callable {
    public final SessionState sessionState;
    public final long timestamp;
    public final String tag;

    public ProcessorCallable(SessionState sessionState, long j, String str) {
        this.sessionState = sessionState;
        this.timestamp = j;
        this.tag = str;
    }

    @Override
    public final Object call() {
        SessionState sessionState = this.sessionState;
        return ((TaskRunner) sessionState.processor.runner).submit(new io.sentry.android.core.g0(sessionState, this.timestamp, this.tag, 3));
    }
}
