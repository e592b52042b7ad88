/*
 * Suspension frame for MediaLoading.loadSource that keeps the media source handle and load phase.
 * On resume it stores the result, sets resumeState's sign bit, and re-enters loadSource with this
 * frame.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CoroutineContinuation extends ContinuationImpl {
    public MediaSourceHandle source;
    public LoadPhase phase;
    public Object result;

    public int resumeState;

    public CoroutineContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return MediaLoading.loadSource(null, null, this);
    }
}
