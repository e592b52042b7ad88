/*
 * Holds the resume state for a suspended call to the owner's emit. On resume it stores the value
 * in result, sets the top bit of labelBits and calls owner.emit again with a null value and this
 * continuation.
 */
package valvovia;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final FlowCollector owner;

    public EmitContinuation3(FlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object nextValue) {
        this.result = nextValue;
        this.labelBits |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
