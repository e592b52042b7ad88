/*
 * Suspension frame for ChunkSource.resume. On resumption it stores the incoming result, sets the
 * sign bit of label to mark the call as a re-entry with this frame, and calls resume again with
 * itself.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation2 extends ContinuationImpl {
    public int label;
    public final ChunkSource owner;
    public Object value;

    public OwnerContinuation2(ChunkSource async, Continuation completion) {
        super(completion);
        this.owner = async;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
