/*
 * Suspension state for ChunkRelay.emit: on resume it stores the result and calls emit again with a
 * null value and itself as the continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;

public final class EmitContinuation4 extends Continuation3 {

    public int label;
    public Object result;
    public final ChunkRelay source;
    public FlowCollector collector;

    public EmitContinuation4(ChunkRelay chunkRelay, Continuation continuation) {
        super(continuation);
        this.source = chunkRelay;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before emit runs again.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
