/*
 * Keeps the resume state of owner.resolveWrappers: the current resolver, an iterator, its current
 * AdTrack element and a collected value all survive each suspension. On resume it stores the value
 * in result, sets the top bit of labelBits and re-enters resolveWrappers with this continuation.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

public final class ReceiverContinuation extends ContinuationImpl {
    public VastWrapperResolver cursor;
    public Iterator iterator;
    public AdTrack element;
    public Object collected;
    public Object result;
    public int labelBits;
    public final VastWrapperResolver owner;

    public ReceiverContinuation(VastWrapperResolver owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object nextValue) {
        this.result = nextValue;
        this.labelBits |= 0x80000000;
        return this.owner.resolveWrappers(this);
    }
}
