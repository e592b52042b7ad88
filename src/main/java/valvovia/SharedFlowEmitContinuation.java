/*
 * Continuation that, when resumed, stores the result and calls flow.emit again with itself, so
 * emit can continue from its saved label.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SharedFlowEmitContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final ChunkRelay flow;
    
    public SharedFlowEmitContinuation(final ChunkRelay flow, final Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit marks this as a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
