/*
 * Continuation frame for PlaybackSourceImpl.fetchPlaybackOptions: on resume it stores the result,
 * sets the top bit of label, and calls fetchPlaybackOptions again with null, 0L and itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlaybackSourceImpl source;

    public SuspendingContinuation4(PlaybackSourceImpl playbackSourceImpl, Continuation continuation) {
        super(continuation);
        this.source = playbackSourceImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.fetchPlaybackOptions(null, 0L, this);
    }
}
