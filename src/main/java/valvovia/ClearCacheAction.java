/*
 * Packages two parameterless suspend actions on a WatchDownloadViewModel in one class, and index
 * picks the body: 0 clears the hidden id set and refreshes state, while any other value resets
 * state. invoke builds a fresh copy through create and runs invokeSuspend on that copy with Unit,
 * so the receiving instance acts only as a template. Neither body suspends, so each call returns
 * Unit directly.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearCacheAction extends SuspendLambda implements Function1<Object, Object> {

    /**
     * Selects the body; create maps 0 to 0 and every other value to 1, which lands in the same
     * default branch.
     */
    public final int index;
    public final WatchDownloadViewModel owner;

    public ClearCacheAction(WatchDownloadViewModel watchDownloadViewModel, Continuation continuation, int i) {
        super(1, continuation);
        this.index = i;
        this.owner = watchDownloadViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        int i = this.index;
        WatchDownloadViewModel owner = this.owner;
        switch (i) {
            case 0:
                return new ClearCacheAction(owner, continuation, 0);
            default:
                return new ClearCacheAction(owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                return ((ClearCacheAction) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ClearCacheAction) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.index;
        WatchDownloadViewModel owner = this.owner;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // hiddenIds is cleared first so that updateState runs against the emptied set.
                owner.hiddenIds.clear();
                owner.updateState();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                owner.resetState();
                return Unit.INSTANCE;
        }
    }
}
