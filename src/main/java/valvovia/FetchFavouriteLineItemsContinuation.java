/*
 * Continuation for ShowcaseRepository.fetchFavouriteLineItems. When resumed, it calls that method
 * again with itself so the method can carry on.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchFavouriteLineItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShowcaseRepository owner;

    public FetchFavouriteLineItemsContinuation(ShowcaseRepository showcaseRepository, Continuation continuation) {
        super(continuation);
        this.owner = showcaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label on each resumption; both int arguments are passed again as 0.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFavouriteLineItems(0, 0, this);
    }
}
