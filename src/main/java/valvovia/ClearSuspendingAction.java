/*
 * A one-argument suspend block bound to a WatchingViewModel2, whose kind picks one of two bodies.
 * Kind 0 clears the pending delete ids, then rebuilds the UI state and refreshes items. Any other
 * kind cancels pending deletions. invoke treats its argument as a continuation, builds a fresh
 * copy through create, and runs that copy's body with Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ClearSuspendingAction extends SuspendBlock implements Function1 {
    public final int kind;
    public final WatchingViewModel2 owner;

    public ClearSuspendingAction(WatchingViewModel2 watchingViewModel2, Continuation continuation, int i) {
        super(1, continuation);
        this.kind = i;
        this.owner = watchingViewModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A new instance runs for each call, so this instance's own continuation state is
                // never resumed here.
                ClearSuspendingAction clearSuspendingAction = (ClearSuspendingAction) create((Continuation) obj);
                Unit unit = Unit.INSTANCE;
                return clearSuspendingAction.invokeSuspend(unit);
            default:
                ClearSuspendingAction clearSuspendingAction2 = (ClearSuspendingAction) create((Continuation) obj);
                Unit unit2 = Unit.INSTANCE;
                return clearSuspendingAction2.invokeSuspend(unit2);
        }
    }

    @Override
    public final Continuation create(Continuation continuation) {
        int i = this.kind;
        WatchingViewModel2 watchingViewModel2 = this.owner;
        switch (i) {
            case 0:
                return new ClearSuspendingAction(watchingViewModel2, continuation, 0);
            default:
                // Any nonzero kind becomes 1 in the copy, which still takes the default branch;
                // for example, kind 3 copies as kind 1.
                return new ClearSuspendingAction(watchingViewModel2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        WatchingViewModel2 watchingViewModel2 = this.owner;
        switch (i) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // Rethrows when the resumed value carries a failure, before the view model is
                // touched.
                ResultUtils.throwOnFailure(obj);
                // The ids are cleared first, so the two following calls see an empty pending set.
                watchingViewModel2.pendingDeleteIds.clear();
                watchingViewModel2.rebuildUiState();
                watchingViewModel2.refreshItems();
                return Unit.INSTANCE;
            default:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                watchingViewModel2.cancelPendingDeletions();
                return Unit.INSTANCE;
        }
    }
}
