/*
 * Runs toggle requests for a numeric id. Each method first reports a state to the caller's
 * two-argument callback, then launches a coroutine task on a scope built from the IO dispatcher
 * and a parent job. One method always proceeds. The other runs a fallback instead when no account
 * is signed in, and does nothing when the toggle is visible.
 */
package valvovia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimedRequestHandler {
    public final AccountManager store;
    public final FavoritesInteractor repository;
    public final CoroutineScopeHolder scope;

    public TimedRequestHandler(AccountManager accountManager, FavoritesInteractor favoritesInteractor) {
        accountManager.getClass();
        favoritesInteractor.getClass();
        this.store = accountManager;
        this.repository = favoritesInteractor;
        ParentJob parentJob = ComposeSerialUtils.createParentJob();
        this.scope = CoroutineScopeKt.createScope(DispatcherKey.io.plus(parentJob));
    }

    public final void requestWithCallback(long j, Toggleable toggleable, Function2 function2) {
        toggleable.getClass();
        // The current enabled state is reported before the coroutine is launched.
        function2.invoke(Boolean.TRUE, Boolean.valueOf(toggleable.isEnabled()));
        CoroutineLauncher2.launch(this.scope, null, null, new PlaybackStateCoroutine(this, j, function2, null, 4), 3);
    }

    public final void requestWithFallback(long j, Toggleable toggleable, Function2 function2, Function0 function0) {
        toggleable.getClass();
        // When the current account equals Account EMPTY, only the fallback runs and nothing is
        // launched.
        if (((Account) ((AuthRepository2) this.store).currentRequest.flow.getValue()).equals(Account.Companion.getEMPTY())) {
            function0.invoke();
            return;
        }
        // A visible toggle returns without calling the callback or launching a task.
        if (toggleable.isVisible()) {
            return;
        }
        boolean enabled = toggleable.isEnabled();
        // The callback receives the flipped state before the request runs, while the task receives
        // the original state.
        function2.invoke(Boolean.TRUE, Boolean.valueOf(!enabled));
        CoroutineLauncher2.launch(this.scope, null, null, new ToggleRequestTask(enabled, this, j, function2, null), 3);
    }
}
