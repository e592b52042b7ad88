/*
 * Continuation for FavoriteStateInteractor.getLikeState2: on resume it stores the result, sets the
 * sign bit of state and calls getLikeState2 again with 0 and itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation2 extends ContinuationImpl {
    public final FavoriteStateInteractor owner;
    public Object result;
    public int state;

    public ResumableContinuation2(FavoriteStateInteractor favoritesInteractor, Continuation continuation) {
        super(continuation);
        this.owner = favoritesInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getLikeState2(0L, this);
    }
}
