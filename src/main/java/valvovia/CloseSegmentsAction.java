/*
 * Suspend block that ends playback when content is missing. It hands the view model's navigator to
 * CancelKt.cancel, pushes the catalogue screen with ErrorScreenType.ContentNotFound, cancels its
 * own scope and then runs the view model's exit callback. invoke builds a fresh copy through
 * create, which stores the scope argument, and runs that copy at once. Both variant values lead to
 * the same steps.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CloseSegmentsAction extends SuspendBlock implements Function2 {
    /**
     * Only create sets this, and invokeSuspend casts it to CoroutineScope2, so it must be assigned
     * before the block runs.
     */
    public Object scope;
    public final int variant;
    public final PlaybackDownloadsViewModel viewModel;

    public CloseSegmentsAction(PlaybackDownloadsViewModel playbackDownloadsViewModel, Continuation continuation, int i) {
        // Arity 2 matches the scope and continuation arguments that invoke takes.
        super(2, continuation);
        this.variant = i;
        this.viewModel = playbackDownloadsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Variant 0 copies as 0 and any other value copies as 1; the body that runs is the same
        // either way.
        switch (this.variant) {
            case 0:
                CloseSegmentsAction action = new CloseSegmentsAction(this.viewModel, continuation, 0);
                action.scope = obj;
                return action;
            default:
                CloseSegmentsAction action2 = new CloseSegmentsAction(this.viewModel, continuation, 1);
                action2.scope = obj;
                return action2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((CloseSegmentsAction) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CloseSegmentsAction) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        PlaybackDownloadsViewModel playbackDownloadsViewModel = this.viewModel;
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.scope;
        switch (i) {
            case 0:
                SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure, before any navigation happens.
                ResultUtils.throwOnFailure(obj);
                TabNavigator tabNavigator = playbackDownloadsViewModel.navigator;
                CancelKt.cancel(tabNavigator, null, 3);
                TabNavigator.pushCatalogueScreen$default(tabNavigator, ErrorScreenType.ContentNotFound, null, 6);
                // The scope is cancelled only after the error screen is pushed, and the exit
                // callback runs last.
                ScopeUtils.cancelScope(coroutineScope2, null);
                playbackDownloadsViewModel.exitCallback.run();
                return Unit.INSTANCE;
            default:
                SuspendMarker suspendMarker2 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TabNavigator tabNavigator2 = playbackDownloadsViewModel.navigator;
                CancelKt.cancel(tabNavigator2, null, 3);
                TabNavigator.pushCatalogueScreen$default(tabNavigator2, ErrorScreenType.ContentNotFound, null, 6);
                ScopeUtils.cancelScope(coroutineScope2, null);
                playbackDownloadsViewModel.exitCallback.run();
                return Unit.INSTANCE;
        }
    }
}
