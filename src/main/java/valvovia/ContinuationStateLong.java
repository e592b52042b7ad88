/*
 * Continuation frame for RangeLoader.load, holding a saved long and the resume result. On resume,
 * invokeSuspend stores the result, sets the sign bit of label, and re-enters load with this frame
 * and zeros for both long arguments.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateLong extends ContinuationImpl {
    public long longValue;
    public final /* synthetic */ RangeLoader owner;
    public Object result;
    public int label;

    public ContinuationStateLong(RangeLoader rangeLoader, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = rangeLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0L, 0L, this);
    }
}
