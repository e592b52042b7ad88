/*
 * Continuation that stores the value it is resumed with and calls owner.load again with itself, so
 * load can read result and label from it.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCall extends ContinuationImpl {
    public AppHelper callback;
    public Object result;
    public int label;
    public final ChunkSource owner;

    public SuspendCall(ChunkSource channelCoroutine, Continuation continuationBase) {
        super(continuationBase);
        this.owner = channelCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and leaves the low 31 bits of label unchanged. For example, label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
