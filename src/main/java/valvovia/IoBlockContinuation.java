/*
 * Keeps resume state, including the pendingPositions array, across suspensions of
 * owner.emitChangedKeys. On resume it stores the value in result, sets the top bit of labelBits
 * and re-enters emitChangedKeys with a null first argument and this continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class IoBlockContinuation extends ContinuationImpl {
    public int[] pendingPositions;
    public Object result;
    public int labelBits;
    public final ScopedFlowCollector owner;

    public IoBlockContinuation(ScopedFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object nextValue) {
        this.result = nextValue;
        this.labelBits |= 0x80000000;
        return this.owner.emitChangedKeys(null, this);
    }
}
