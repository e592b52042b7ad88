/*
 * Packs eighteen small coroutine bodies into one class. Each instance holds a receiver object and
 * a stage number. invoke calls create to get a fresh instance with the same receiver and stage,
 * then runs invokeSuspend with Unit. invokeSuspend switches on the stage and does one step of
 * work: starting loaders, updating a state flow, cancelling or releasing resources, loading a
 * WebView page, or returning a computed value. No branch suspends, so each call finishes in one
 * pass.
 */
package valvovia;


import com.belroro.compose.video.title.TitleScreenState;
import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareUseCase.CreativeViewModel;
import coil3.request.ViewTargetRequestDelegate;
import coil3.target.GenericViewTarget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda whose body is selected by {@link #stage}.
 */
public final class StagedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its expected type depends on stage, and create and invokeSuspend cast it accordingly; a
     * receiver of the wrong type fails with ClassCastException on first use.
     */
    public final Object input;
    /**
     * Values 0–16 pick their own branch. Any other value runs the InstreamAdPlayerView branch, and
     * create turns such an instance into one with stage 17.
     */
    public final int stage;

    public StagedLambda(Object obj, Continuation continuation, int i) {
        // Arity 2 matches the two-argument invoke: the lambda parameter and the continuation.
        super(2, continuation);
        this.stage = i;
        this.input = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.stage;
        Object source = this.input;
        switch (i) {
            case 0:
                return new StagedLambda((PaymentViewModel) source, continuation, 0);
            case 1:
                return new StagedLambda((FavouritesViewModel) source, continuation, 1);
            case 2:
                return new StagedLambda((FeedHolder) source, continuation, 2);
            case 3:
                return new StagedLambda((ListHolder) source, continuation, 3);
            case 4:
                return new StagedLambda((CounterState) source, continuation, 4);
            case 5:
                return new StagedLambda((SeriesPlayerViewModel) source, continuation, 5);
            case 6:
                return new StagedLambda((PlayerViewModel2) source, continuation, 6);
            case 7:
                return new StagedLambda((PurchaseModel) source, continuation, 7);
            case 8:
                return new StagedLambda((ResultSource) source, continuation, 8);
            case 9:
                return new StagedLambda((VastAdView2) source, continuation, 9);
            case 10:
                return new StagedLambda((CatalogViewModel) source, continuation, 10);
            case 11:
                return new StagedLambda((WorkerState) source, continuation, 11);
            case 12:
                return new StagedLambda((ViewTargetState) source, continuation, 12);
            case 13:
                return new StagedLambda((SizeState) source, continuation, 13);
            case 14:
                return new StagedLambda((WatchDownloadViewModel) source, continuation, 14);
            case 15:
                return new StagedLambda((WebViewRequestHandler) source, continuation, 15);
            case 16:
                return new StagedLambda((AdSettingsHolder) source, continuation, 16);
            default:
                return new StagedLambda((InstreamAdPlayerView) source, continuation, 17);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.stage) {
            case 0:
                return ((StagedLambda) create((PlaybackPosition) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StagedLambda) create((PlaybackPosition) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StagedLambda) create((PlaybackPosition) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((StagedLambda) create((PlaybackPosition) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((StagedLambda) create((PagedSlice) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((StagedLambda) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((StagedLambda) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((StagedLambda) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((StagedLambda) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((StagedLambda) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((StagedLambda) create((PagedSlice) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((StagedLambda) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((StagedLambda) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((StagedLambda) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((StagedLambda) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((StagedLambda) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((StagedLambda) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StagedLambda) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.stage) {
            case 0: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((PaymentViewModel) this.input).loadingCollector.start();
                return Unit.INSTANCE;
            }
            case 1: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((FavouritesViewModel) this.input).loadingHelper.start();
                return Unit.INSTANCE;
            }
            case 2: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((FeedHolder) this.input).loader.start();
                return Unit.INSTANCE;
            }
            case 3: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((ListHolder) this.input).loader.start();
                return Unit.INSTANCE;
            }
            case 4: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Returns the counter advanced by 20 as a boxed Integer; for example, count 40
                // yields 60.
                return new Integer(((CounterState) this.input).count + 20);
            }
            case 5: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                SeriesPlayerViewModel seriesPlayerViewModel = (SeriesPlayerViewModel) this.input;
                // With no items, the state flow is left unchanged and nothing is launched.
                if (((Collection) seriesPlayerViewModel.items).isEmpty()) {
                    return Unit.INSTANCE;
                }
                StateFlowImpl stateFlowImpl = seriesPlayerViewModel.state;
                Object value;
                // Atomically replace the screen state with an updated copy.
                do {
                    value = stateFlowImpl.getValue();
                } while (!stateFlowImpl.compareAndSet(value, TitleScreenState.copy$default((TitleScreenState) value, false, false, null, false, null, 0, null, false, null, null, false, false, EmptyLists.EMPTY, null, 24575)));
                List list = seriesPlayerViewModel.items;
                CoroutineScopeHolder coroutineScopeHolder = seriesPlayerViewModel.scope;
                CoroutineDispatcher coroutineDispatcher = Dispatchers.DEFAULT;
                // The item list and the view model are handed to a new coroutine on the IO key. It
                // is not awaited, so this branch returns as soon as the coroutine is launched.
                CoroutineLauncher2.launch(coroutineScopeHolder, DispatcherKey.IO, null, new ContinuationLambda2(list, seriesPlayerViewModel, null, 0), 2);
                return Unit.INSTANCE;
            }
            case 6: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Cancels the repository with no cause.
                CancelKt.cancel(((PlayerViewModel2) this.input).repository, null, 3);
                return Unit.INSTANCE;
            }
            case 7: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Returns the ads parsed from the receiver's payload as the lambda's result.
                return MediaUtilities.parseVastAds(((PurchaseModel) this.input).payload);
            }
            case 8: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // The stored result must be AdData, or the cast throws.
                return (AdData) ((ResultSource) this.input).result;
            }
            case 9: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Releases the ad view of every creative prepared by the use case.
                for (CreativeViewModel creative : (ArrayList<CreativeViewModel>) ((VastAdView2) this.input).getAdPrepareUseCase$ctc_android_adsdk_release().creatives) {
                    creative.adView.release();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return new Integer(((CatalogViewModel) this.input).offset + 20);
            }
            case 11: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                Callback3 callback3 = (Callback3) ((WorkerState) this.input).callback;
                // A null callback makes this branch do nothing.
                if (callback3 != null) {
                    callback3.handle(new Event2(12));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ViewTargetState viewTargetState = (ViewTargetState) this.input;
                // Tears down the image request: the delegate's job is cancelled, and both the
                // delegate and its view target are removed as lifecycle observers. The target is
                // removed only when both it and the lifecycle are non-null.
                ViewTargetRequestDelegate requestDelegate = viewTargetState.delegate;
                if (requestDelegate != null) {
                    Lifecycle lifecycle = requestDelegate.e;
                    requestDelegate.f.cancel(null);
                    GenericViewTarget genericViewTarget = requestDelegate.d;
                    if (genericViewTarget != null && lifecycle != null) {
                        lifecycle.removeObserver(genericViewTarget);
                    }
                    if (lifecycle != null) {
                        lifecycle.removeObserver(requestDelegate);
                    }
                }
                // The delegate reference is cleared even when it was already null, so a repeated
                // run does nothing.
                viewTargetState.delegate = null;
                return Unit.INSTANCE;
            }
            case 13: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                DefaultDelegate defaultDelegate = DefaultDelegate.INSTANCE;
                LazyValue lazyValue = SizeState.defaultValue;
                // Returns a new snapshot built from constants; the receiver is not read.
                return new Snapshot(defaultDelegate, 0L, 1.0f, true);
            }
            case 14: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((WatchDownloadViewModel) this.input).reload();
                return Unit.INSTANCE;
            }
            case 15: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                WebViewRequestHandler webViewRequestHandler = (WebViewRequestHandler) this.input;
                // Loads an inline HTML page with a fixed base URL. The page sets an SDK version on
                // window and includes the script URL from the cached config. trimIndent removes
                // the common leading indentation from the template.
                webViewRequestHandler.webView.loadDataWithBaseURL("https://cdn.teleport.media/", ScriptWrapper.trimIndent("\n            <!DOCTYPE html>\n            <html>\n            <head></head>\n            <body>\n            <script>if(window){window.SDK_VERSION=\"0.8.6\"}</script>\n            <script src=\"" + (String) ((ConfigHolder2) webViewRequestHandler.assetCache.value).scriptUrl + "\"></script>\n            </body>\n            </html>\n        "), "text/html", "UTF-8", null);
                Lock2 lock2 = ((WebViewRequestHandler) this.input).bridgeState;
                // Both flags change under the bridgeState lock, so a reader holding the same lock
                // sees pending cleared and loaded set together. They are set once the load call
                // has returned.
                synchronized (lock2) {
                    lock2.pending = false;
                    lock2.loaded = true;
                }
                return Unit.INSTANCE;
            }
            case 16: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                VastAdPlayer vastAdPlayer = ((DefaultAdSettingsHolder) (AdSettingsHolder) this.input).eventSink;
                // With no event sink, no update is sent.
                if (vastAdPlayer != null) {
                    vastAdPlayer.launchUpdate(UpdateEvent.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                StateFlowImpl adState = ((InstreamAdPlayerView) this.input).adState;
                // Any stage outside 0–16 publishes an AdStateError(false) to the player's ad
                // state.
                adState.updateState(null, new AdStateError(false));
                return Unit.INSTANCE;
            }
        }
    }
}
