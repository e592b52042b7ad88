/*
 * Coroutine continuation frame for FavoriteStateInteractor.pollStatus: on resume it stores the
 * result, sets the sign bit of label, and calls pollStatus again with itself.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FavoriteStateInteractor interactor;

    public ResumableContinuation(FavoriteStateInteractor favoritesInteractor, Continuation continuation3) {
        super(continuation3);
        this.interactor = favoritesInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every resume passes the fixed first argument 0L.
        return this.interactor.pollStatus(0L, this);
    }
}
