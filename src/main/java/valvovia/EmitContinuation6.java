/*
 * Suspension frame for ChunkRelay.emit: when resumed, it stores the result and calls emit again
 * with itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;

public final class EmitContinuation6 extends Continuation3 {

    public final ChunkRelay collector;
    public int unused;
    public Object result;
    public int label;
    public FlowCollector flow;

    public EmitContinuation6(ChunkRelay collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the frame as resumed; emit receives null as its
        // value on this path.
        label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
