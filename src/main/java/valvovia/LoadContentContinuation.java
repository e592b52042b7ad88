/*
 * Implements a two-argument coroutine lambda whose body is chosen by a stored mode. create makes a
 * copy that keeps the mode and captures the scope argument, and invoke runs such a copy's
 * invokeSuspend with Unit. Mode 0 passes the tab navigator to CancelKt.cancel, navigates to
 * ContentNotFound, cancels the captured scope and clears the view model's loading flag. Any other
 * mode does the same cancel on the navigator, then reads the account manager's settings flow. If
 * true, it posts a PlayerEvent at the initial position; otherwise it shows the content-item error
 * page. It then cancels the scope.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.belroro.repositories.models.VideoType;

public final class LoadContentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument given to create; invokeSuspend casts it to CoroutineScope2.
     */
    public Object capturedValue;
    /**
     * 0 selects the content-not-found path, and any other value selects the player-or-error path.
     */
    public final int mode;
    public final SeriesPlayerViewModel viewModel;

    public LoadContentContinuation(SeriesPlayerViewModel seriesPlayerViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.viewModel = seriesPlayerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance, so every run has its own captured value; any non-zero
        // mode is copied as 1.
        switch (this.mode) {
            case 0:
                LoadContentContinuation loadContentContinuation = new LoadContentContinuation(this.viewModel, continuation, 0);
                loadContentContinuation.capturedValue = obj;
                return loadContentContinuation;
            default:
                LoadContentContinuation loadContentContinuation2 = new LoadContentContinuation(this.viewModel, continuation, 1);
                loadContentContinuation2.capturedValue = obj;
                return loadContentContinuation2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 scope = (CoroutineScope2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.mode) {
            case 0:
                // State on this instance is not used; a new copy from create runs with Unit as the
                // resume value.
                return ((LoadContentContinuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LoadContentContinuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SeriesPlayerViewModel seriesPlayerViewModel = this.viewModel;
        CoroutineScope2 scope = (CoroutineScope2) this.capturedValue;
        switch (this.mode) {
            case 0: {
                // Rethrows a failure result before any side effect runs.
                ResultUtils.throwOnFailure(obj);
                TabNavigator tabNavigator = seriesPlayerViewModel.tabNavigator;
                CancelKt.cancel(tabNavigator, null, 3);
                TabNavigator.navigate(tabNavigator, Destination.ContentNotFound, null, 6);
                CoroutineScopeKt.cancel(scope, null);
                seriesPlayerViewModel.setLoading(false);
                return Unit.INSTANCE;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                TabNavigator tabNavigator = seriesPlayerViewModel.tabNavigator;
                CancelKt.cancel(tabNavigator, null, 3);
                // The cast requires accountManager to be an AuthRepository2, and the flow's
                // Boolean value picks between posting a player event and showing the error page.
                if ((Boolean) ((AuthRepository2) seriesPlayerViewModel.accountManager).settingsState.flow.getValue()) {
                    PlayerContent content = seriesPlayerViewModel.content;
                    VideoType contentType;
                    // A movie maps to VideoType.MOVIE, and an episode or series maps to
                    // VideoType.SERIES; any other content goes to throwNoWhenBranch.
                    if (content instanceof MovieContent) {
                        contentType = VideoType.MOVIE;
                    } else {
                        if (!(content instanceof EpisodeContent) && !(content instanceof SeriesContent)) {
                            ThrowHelper.throwNoWhenBranch();
                            return null;
                        }
                        contentType = VideoType.SERIES;
                    }
                    // The event carries the initial position boxed as a Long and the content type,
                    // with nulls in the other slots.
                    tabNavigator.postPlayerEvent(new PlayerEvent(new Long(seriesPlayerViewModel.initialPosition), null, contentType, null, null, null, null, null, 506));
                } else {
                    tabNavigator.showErrorPage(ContentKind.ContentItem);
                }
                // The captured scope is cancelled on both branches after the navigation step.
                CoroutineScopeKt.cancel(scope, null);
                return Unit.INSTANCE;
            }
        }
    }
}
