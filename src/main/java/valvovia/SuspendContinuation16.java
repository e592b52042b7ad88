/*
 * Resumption state for a suspended fetchCollection call on ShowcaseRepository. invokeSuspend
 * stores the resumed result, sets the sign bit of label, and re-enters fetchCollection with zeros
 * and itself as continuation.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation16 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShowcaseRepository owner;

    public SuspendContinuation16(ShowcaseRepository showcaseRepository, Continuation continuationBase) {
        super(continuationBase);
        this.owner = showcaseRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCollection(0, 0, this);
    }
}
