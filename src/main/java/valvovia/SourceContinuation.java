/*
 * Saved state for a suspended AdSession.await call, with slots for cachedResult, state and
 * timestamp. On resumption it stores the result, sets the top bit of label and calls await again.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public Object cachedResult;
    public final AdSession source;
    public int state;
    public long timestamp;
    public Object result;
    public int label;

    public SourceContinuation(AdSession adSession, Continuation continuationBase) {
        super(continuationBase);
        this.source = adSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.await(0L, 0, this);
    }
}
