/*
 * Suspension state for MediaClipTimeline.resolve. Its fields keep the block, the current and next
 * media source handles, the clip state and an elapsed-time holder between suspensions. Resuming
 * re-enters resolve with this continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ResolveDataContinuation extends ContinuationImpl {
    public Function1 block;
    public MediaSourceHandle currentState;
    public ClipState clipState;
    public MediaSourceHandle nextState;
    public LongHolder elapsed;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the re-entry below as a resumption of this continuation.
        this.stateFlags |= Integer.MIN_VALUE;
        return MediaClipTimeline.resolve(null, 0L, null, this);
    }

    public ResolveDataContinuation(Continuation continuation) {
        super(continuation);
    }
}
