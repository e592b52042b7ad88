package valvovia;

/**
 * Setting the sign bit marks this as a resumption, so owner.load can tell it apart from a first
 * call.
 */
public final class SuspendCall extends ContinuationBase {
    public AppHelper callback;
    public Object result;
    public int label;
    public final ChunkSource owner;

    public SuspendCall(ChunkSource channelCoroutine, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = channelCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
