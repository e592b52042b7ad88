package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for owner.fetchCollectionsLineItems. Each resume sets the sign bit and re-enters
 * with zero arguments.
 */
public final class FetchContinuation extends ContinuationImpl {
    public Object cachedResult;
    public int stateFlags;
    public final ShowcaseRepository owner;

    public FetchContinuation(ShowcaseRepository owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.cachedResult = object;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.fetchCollectionsLineItems(0L, 0, 0, this);
    }
}
