/*
 * Continuation for ChunkSource.load. On resume it stores the result, sets the sign bit of label,
 * and calls owner.load again with itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public final ChunkSource owner;
    public int label;
    public Object result;

    public SuspendContinuation7(ChunkSource chunkSource, Continuation continuationBase) {
        super(continuationBase);
        this.owner = chunkSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the rest; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
