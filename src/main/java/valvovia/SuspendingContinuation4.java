package valvovia;

public final class SuspendingContinuation4 extends ContinuationBase {
    public Object result;
    public int label;
    public final PlaybackSourceImpl source;

    public SuspendingContinuation4(PlaybackSourceImpl playbackSourceImpl, ContinuationBase continuation) {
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
