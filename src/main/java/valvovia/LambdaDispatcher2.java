/*
 * Bridges two-argument callbacks to handlers on a bound receiver, with kind choosing both the
 * receiver's expected type and the handler invoke runs. Handlers cover download progress,
 * countdown windows for retry or OTP resend, routing of UI outcome events for several view models,
 * scroll-stop scheduling and episode progress updates. State changes go through compareAndSet
 * retry loops on the receiver's state flow, and timer handlers cancel the receiver's previous
 * CountDownTimer before storing a new one. No branch suspends: longer work is launched as
 * coroutines in the receiver's scope and Unit is returned.
 */
package valvovia;

import android.os.CountDownTimer;

import com.belroro.workers.DownloadWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LambdaDispatcher2 extends FunctionReference implements Function2 {
    // selects which bound function this reference invokes
    public final int kind;

    /**
     * References a ScrollableContainer scroll-stop method with arity 2: kind 4 names
     * onTrackpadScrollStopped, every other kind onWheelScrollStopped. The seven-argument
     * constructor accepts any receiver, owner, name and signature.
     */
    public LambdaDispatcher2(ScrollableContainer scrollableContainer, int kind) {
        super(2, 4, ScrollableContainer.class, scrollableContainer,
                kind == 4 ? "onTrackpadScrollStopped" : "onWheelScrollStopped",
                kind == 4 ? "onTrackpadScrollStopped-TH1AsA0(J)V" : "onWheelScrollStopped-TH1AsA0(J)V");
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg, Object continuationArg) {
        int kind = this.kind;
        // allowed feeds only the resend flag in kind 8; unit stays null on paths that return after
        // throwNoWhenBranch.
        boolean allowed = true;
        Unit unit = null;
        switch (kind) {
            case 0:
                {
                    // Kind 0 stores the list's size into a copy of the worker's downloadInfo; when
                    // no download is tracked (null) nothing changes.
                    List list = (List) arg;
                    Continuation continuation = (Continuation) continuationArg;
                    DownloadWorker worker = (DownloadWorker) this.receiver;
                    List entries = DownloadWorker.ENTRIES;
                    DownloadTuple downloadInfo = worker.downloadInfo;
                    if (downloadInfo != null) {
                        worker.downloadInfo = DownloadTuple.copy(downloadInfo, null, list.size(), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 takes a start time in epoch milliseconds and a 60,000 ms window: a
                    // start 45,000 ms ago leaves 15,000 ms, one 70,000 ms ago clamps to 0.
                    long startedAt = ((Number) arg).longValue();
                    Continuation continuation = (Continuation) continuationArg;
                    CodeTimerViewModel viewModel = (CodeTimerViewModel) this.receiver;
                    long remaining = Math.max(0L, 60000L - (new Date().getTime() - startedAt));
                    PlayerStateFlow state = viewModel.state;
                    Object value;
                    // retry until the state update is applied
                    while (!state.compareAndSet(value = state.getValue(),
                            ScreenState4.copy((ScreenState4) value, null, null, false, null, null, remaining > 0L, null, false, null, null, 991))) {}
                    // The old timer is cancelled before its field is overwritten; otherwise it
                    // would keep running with no reference left to stop it.
                    CountDownTimer timer = viewModel.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    viewModel.timer = new CountdownTimer(remaining, viewModel, 1).start();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Kind 2 routes outcome events for CodeTimerViewModel; toggle, dismiss and
                    // retry events are accepted but change nothing.
                    UiEvent event = (UiEvent) arg;
                    Continuation continuation = (Continuation) continuationArg;
                    CodeTimerViewModel viewModel = (CodeTimerViewModel) this.receiver;
                    DialogResolver analyticsTracker = viewModel.analyticsTracker;
                    // Success ends the analytics session, opens the general tab for the current
                    // account with the session id, then launches ScreenSyncCollector in the view
                    // model scope.
                    if (event instanceof SuccessEvent) {
                        analyticsTracker.endSession();
                        TabNavigator phoneRepository = viewModel.phoneRepository;
                        String session = viewModel.sessionId.get();
                        phoneRepository.showGeneralTab(((DefaultAccountManager) viewModel.authProvider).current(), false, session);
                        CoroutineBuilders.launch(ViewModelScopeExt.getViewModelScope(viewModel), null, null, new ScreenSyncCollector(viewModel, null, 2), 3);
                    } else if (event instanceof ErrorEvent) {
                        ErrorDetail error = ((ErrorEvent) event).error;
                        analyticsTracker.endSession();
                        // The error code is mapped to a message; a null result falls back to the
                        // generic something-went-wrong string resource.
                        String message = androidx.datastore.preferences.protobuf.n.c(error.code());
                        if (message == null) {
                            StringResolver resourceProvider = viewModel.resourceProvider;
                            Object[] formatArgs = new Object[0];
                            message = ((ResourceFormatter) resourceProvider)
                                    .format(com.belroro.R.string.settings_help_support_dialog_something_wrong_message, formatArgs);
                        }
                        // The same message is tracked as an ERROR event and then written into the
                        // screen state through a compareAndSet retry loop.
                        AnalyticsTracker.track(viewModel.dispatchers, EventType4.ERROR, viewModel.sessionId.get(), new ErrorDescription(message, 4), 4);
                        PlayerStateFlow state = viewModel.state;
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                ScreenState4.copy((ScreenState4) value, null, null, false, null, message, false, null, false, null, null, 1007))) {}
                    } else if (!(event instanceof ToggleEvent) && !(event instanceof DismissEvent) && !(event instanceof RetryEvent)) {
                        // Event types outside the five known ones reach throwNoWhenBranch; null is
                        // returned if that call returns.
                        ThrowHelper.throwNoWhenBranch();
                        return unit;
                    }
                    unit = Unit.INSTANCE;
                    return unit;
                }
            case 3:
                {
                    // Kinds 3 and 4 pass the Duration's raw value to a ScheduledCoroutine launched
                    // in the container's scope, variant 2 for kind 3 and variant 1 for kind 4.
                    long delta = ((Duration) arg).rawValue;
                    Continuation continuation = (Continuation) continuationArg;
                    ScrollableContainer container = (ScrollableContainer) this.receiver;
                    CoroutineBuilders.launch(container.coroutineScopeHolder.scope(), null, null, new ScheduledCoroutine(container, delta, null, 2), 3);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    long delta = ((Duration) arg).rawValue;
                    Continuation continuation = (Continuation) continuationArg;
                    ScrollableContainer container = (ScrollableContainer) this.receiver;
                    CoroutineBuilders.launch(container.coroutineScopeHolder.scope(), null, null, new ScheduledCoroutine(container, delta, null, 1), 3);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Kind 5: dismiss only ends the analytics session, success and toggle do
                    // nothing, and error or retry end the session and show a dialog.
                    UiEvent event = (UiEvent) arg;
                    Continuation continuation = (Continuation) continuationArg;
                    AuthViewModel2 viewModel = (AuthViewModel2) this.receiver;
                    DialogResolver analytics = viewModel.analytics;
                    if (!(event instanceof ErrorEvent) && !(event instanceof RetryEvent)) {
                        if (event instanceof DismissEvent) {
                            analytics.endSession();
                        } else if (!(event instanceof SuccessEvent) && !(event instanceof ToggleEvent)) {
                            ThrowHelper.throwNoWhenBranch();
                            return unit;
                        }
                    } else {
                        analytics.endSession();
                        DialogResolver dialogTracker = viewModel.analytics;
                        StringResolver strings = viewModel.strings;
                        Object[] formatArgs = new Object[0];
                        ResourceFormatter formatter = (ResourceFormatter) strings;
                        // The dialog shows the social-bind error text with an OK button; its flow
                        // is collected in the view model scope via launchIn.
                        CoroutineBuilders.launchIn(DialogResolver.showDialog(dialogTracker, formatter.format(com.belroro.R.string.settings_help_support_dialog_socail_bind_error, formatArgs),
                                new PositiveDialogButton(formatter.getString(com.belroro.R.string.dialog_default_ok), null, 6), null, null, null, null,
                                true, 505), ViewModelScopeExt.getViewModelScope(viewModel), null);
                    }
                    unit = Unit.INSTANCE;
                    return unit;
                }
            case 6:
                {
                    // Kind 6 mirrors kind 1 for HelpViewModel: a 60,000 ms window, a state flag
                    // true while time remains, and a fresh timer replacing any running one.
                    long startedAt = ((Number) arg).longValue();
                    Continuation continuation = (Continuation) continuationArg;
                    HelpViewModel viewModel = (HelpViewModel) this.receiver;
                    long remaining = Math.max(0L, 60000L - (new Date().getTime() - startedAt));
                    PlayerStateFlow stateFlow = viewModel.stateFlow;
                    Object value;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SettingsHelpScreenState.copy((SettingsHelpScreenState) value, null, null, null, remaining > 0L, 0L, 47))) {}
                    CountDownTimer timer = viewModel.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    viewModel.timer = new CountdownTimer(remaining, viewModel, 3).start();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Kind 7 applies a progress update for one episode id to both the cached
                    // seasons and the episodes of the video in the screen state.
                    DeviceSelection selection = (DeviceSelection) arg;
                    Continuation continuation = (Continuation) continuationArg;
                    SeriesPlayerViewModel viewModel = (SeriesPlayerViewModel) this.receiver;
                    PlayerStateFlow state = viewModel.state;
                    CoroutineScope scope = ViewModelScopeExt.getViewModelScope(viewModel);
                    DispatcherHolder holder = Dispatchers.HOLDER;
                    // A ContentLoader job starts on the background dispatcher before the local
                    // updates and runs independently of them.
                    CoroutineBuilders.launch(scope, DispatcherKey.BACKGROUND, null, new ContentLoader(viewModel, null, 1), 2);
                    ArrayList seasons = (ArrayList) CollectionsKt.toMutableList((Collection) viewModel.seasons);
                    ArrayList updatedSeasons = new ArrayList<>(CollectionUtils.sizeOrDefault(seasons, 10));
                    // Every season is copied, even those without the episode, so viewModel.seasons
                    // becomes a new list; the search in each season stops at the first episode
                    // with a matching id.
                    for (ContentDetails season : (ArrayList<ContentDetails>) seasons) {
                        Iterator iterator = ((Iterable) season.episodes).iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (((Episode2) candidate).getId() != selection.id);
                        Episode2 match = (Episode2) candidate;
                        List episodes = season.episodes;
                        if (match != null) {
                            // The episode list is copied before set so the season's original list
                            // is not modified; the match keeps its other fields and only its
                            // progress changes.
                            ArrayList episodesCopy = (ArrayList) CollectionsKt.toMutableList((Collection) episodes);
                            episodes = episodesCopy;
                            episodesCopy.set(episodesCopy.indexOf(match), Episode2.copy(match, null, null, null, ProgressInfo.copy(match.getState(), selection.progress), 122879));
                        }
                        updatedSeasons.add(ContentDetails.copy(season, null, null, null, episodes, 0, null, null, -1, 8388591));
                    }
                    viewModel.seasons = updatedSeasons;
                    Iterable currentEpisodes = (Iterable) ((TitleScreenState) state.getValue()).video.episodes;
                    ArrayList updatedEpisodes = new ArrayList<>(CollectionUtils.sizeOrDefault(currentEpisodes, 10));
                    // Every episode with the selected id is updated here. Example: selection id 7
                    // with progress p turns episodes [5, 7, 9] into [5, 7 with p, 9].
                    for (Episode2 episode : (Iterable<Episode2>) currentEpisodes) {
                        if (episode.getId() == selection.id) {
                            episode = Episode2.copy(episode, null, null, null, ProgressInfo.copy(episode.getState(), selection.progress), 122879);
                        }
                        updatedEpisodes.add(episode);
                    }
                    Object value;
                    // updatedEpisodes is built once before the loop; each retry only rebuilds the
                    // surrounding state and video copies from the latest value.
                    while (!state.compareAndSet(value = state.getValue(),
                            TitleScreenState.copy((TitleScreenState) value, false, false, null, false,
                            ContentDetails.copy(((TitleScreenState) state.getValue()).video, null, null, null, updatedEpisodes, 0, null, null, -1, 8388591), 0, null,
                            false, null, null, false, false, null, null, 32751))) {}
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Kind 8 uses a 30,000 ms resend window: a start 10,000 ms ago leaves 20,000
                    // ms and resendAvailable false, while one 40,000 ms ago clamps to 0 and sets
                    // it true.
                    long startedAt = ((Number) arg).longValue();
                    Continuation continuation = (Continuation) continuationArg;
                    AuthViewModel viewModel = (AuthViewModel) this.receiver;
                    long remaining = Math.max(0L, 30000L - (new Date().getTime() - startedAt));
                    viewModel.resendAvailable = remaining > 0L ? false : allowed;
                    PlayerStateFlow stateFlow = viewModel.stateFlow;
                    Object value;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(), FloatStateSource.copy((PhoneInputState) value, null, null, viewModel.resendAvailable, null, null, null, 959))) {}
                    CountDownTimer timer = viewModel.otpTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // The replacement OTP timer runs for the remaining time once the previous one
                    // is cancelled.
                    viewModel.otpTimer = new CountdownTimer(remaining, viewModel, 4).start();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kinds 9 and above route auth outcome events for AuthViewModel; success,
                    // error, toggle and dismiss stop the loading indicator first, retry does not.
                    UiEvent event = (UiEvent) arg;
                    Continuation continuation = (Continuation) continuationArg;
                    AuthViewModel viewModel = (AuthViewModel) this.receiver;
                    PlayerStateFlow stateFlow = viewModel.stateFlow;
                    if (event instanceof SuccessEvent) {
                        PlayerSnapshot result = ((SuccessEvent) event).result;
                        StateController store = viewModel.store;
                        TabNavigator navigator = viewModel.navigator;
                        viewModel.stopLoading();
                        // Success depends on the shown step: TitleState, OtpSignIn and OtpRequire
                        // act on the target directly, SubtitleState finishes a TV-binding link or
                        // continues the flow, password or register steps continue to setup or
                        // close, and any other state does nothing.
                        PhoneInputState current = (PhoneInputState) stateFlow.getValue();
                        if (!(current instanceof TitleState) && !(current instanceof OtpSignIn) && !(current instanceof OtpRequire)) {
                            if (current instanceof SubtitleState) {
                                AuthTarget target = viewModel.target;
                                BindTvDeepLink deepLink;
                                // For a BindTvDeepLink the store is cancelled, the link handled
                                // and the Settings tab selected; other targets continue through
                                // AuthFlowSuspendLambda variant 3.
                                if (target instanceof BindTvDeepLink) {
                                    deepLink = (BindTvDeepLink) target;
                                } else {
                                    deepLink = null;
                                }
                                if (deepLink != null) {
                                    CancelKt.cancel(store, null, 3);
                                    viewModel.deepLinkHandler.handle(deepLink.link, true);
                                    navigator.selectTab(Tab.Settings);
                                } else {
                                    CoroutineBuilders.launch(ViewModelScopeExt.getViewModelScope(viewModel), null, null, new AuthFlowSuspendLambda(viewModel, null, 3), 3);
                                }
                            } else if (current instanceof PasswordStep || current instanceof RegisterStep) {
                                // requiresSetup continues through AuthFlowSuspendLambda variant 4
                                // instead of closing the flow.
                                if (result.requiresSetup) {
                                    CoroutineBuilders.launch(ViewModelScopeExt.getViewModelScope(viewModel), null, null, new AuthFlowSuspendLambda(viewModel, null, 4), 3);
                                } else {
                                    CancelKt.cancel(store, null, 3);
                                    AuthTarget target = viewModel.target;
                                    // Home opens the home screen, a launch target navigates
                                    // nowhere, a TV-binding link calls complete, any other target
                                    // goes back; complete is then called for every target.
                                    if (target instanceof HomeTarget) {
                                        navigator.openHome();
                                    } else if (!(target instanceof LaunchTarget)) {
                                        if (target instanceof BindTvDeepLink) {
                                            viewModel.complete();
                                        } else {
                                            navigator.goBack();
                                        }
                                    }
                                    viewModel.complete();
                                }
                            }
                        } else {
                            AuthTarget target = viewModel.target;
                            // Launch targets continue via variant 2. A pending target goes back
                            // and completes only while handled is false, but is always marked and
                            // followed by ContinuationLambda2.
                            if (target instanceof LaunchTarget) {
                                CoroutineBuilders.launch(ViewModelScopeExt.getViewModelScope(viewModel), null, null, new AuthFlowSuspendLambda(viewModel, null, 2), 3);
                            } else if (target instanceof BindTvDeepLink) {
                                viewModel.complete();
                            } else if (target instanceof PendingTarget) {
                                PendingTarget pending = (PendingTarget) target;
                                if (!pending.handled) {
                                    navigator.goBack();
                                    viewModel.complete();
                                }
                                viewModel.markPending();
                                CoroutineBuilders.launch(ViewModelScopeExt.getViewModelScope(viewModel), null, null,
                                        new ContinuationLambda2((Object) viewModel, (Object) pending, (Continuation) null, 12), 3);
                            } else {
                                navigator.goBack();
                                viewModel.complete();
                            }
                        }
                    } else {
                        // Errors are mapped by type: password, OTP and phone errors show and
                        // report a message, no-code errors switch to NoCodeState, and blocked,
                        // locked and general errors switch to OtpRequire.
                        boolean isError = event instanceof ErrorEvent;
                        String fallbackMessage = "";
                        if (isError) {
                            ErrorDetail error = ((ErrorEvent) event).error;
                            StringResolver strings = viewModel.strings;
                            viewModel.stopLoading();
                            if (error instanceof EmptyError) {
                                // An empty error only restarts input, and only when the
                                // OTP-required step is shown; password errors do the same before
                                // showing their message.
                                if (stateFlow.getValue() instanceof OtpRequire) {
                                    viewModel.restartInput();
                                }
                            } else if (error instanceof PasswordError) {
                                if (stateFlow.getValue() instanceof OtpRequire) {
                                    viewModel.restartInput();
                                }
                                String message = ((PasswordError) error).message;
                                // A null message falls back to the wrong-password string resource;
                                // OTP errors use the OTP-wrong string the same way.
                                if (message == null) {
                                    Object[] formatArgs = new Object[0];
                                    message = ((ResourceFormatter) strings).format(com.belroro.R.string.united_auth_password_wrong_password, formatArgs);
                                }
                                viewModel.showError(message);
                                AuthViewModel.reportError(viewModel, message);
                            } else if (error instanceof NoCodeError) {
                                viewModel.setState(new NoCodeState(null));
                            } else if (error instanceof OtpError) {
                                String message = ((OtpError) error).message;
                                if (message == null) {
                                    Object[] formatArgs = new Object[0];
                                    message = ((ResourceFormatter) strings).format(com.belroro.R.string.united_auth_otp_wrong, formatArgs);
                                }
                                viewModel.showError(message);
                                AuthViewModel.reportError(viewModel, message);
                            } else if (error instanceof PhoneError) {
                                // Phone errors have no resource fallback, so a null message shows
                                // and reports the empty default.
                                String message = ((PhoneError) error).message;
                                if (message != null) {
                                    fallbackMessage = message;
                                }
                                viewModel.showError(fallbackMessage);
                                AuthViewModel.reportError(viewModel, fallbackMessage);
                            } else if (error instanceof BlockedError) {
                                viewModel.setState(new OtpRequire(null));
                            } else if (error instanceof LockedError) {
                                viewModel.setState(new OtpRequire(null));
                            } else {
                                // Unknown error types reach throwNoWhenBranch; null is returned if
                                // that call returns.
                                if (!(error instanceof GeneralError)) {
                                    ThrowHelper.throwNoWhenBranch();
                                    return unit;
                                }
                                viewModel.setState(new OtpRequire(null));
                            }
                        } else if (event instanceof ToggleEvent) {
                            boolean enabled = ((ToggleEvent) event).enabled;
                            viewModel.stopLoading();
                            PhoneInputState current = (PhoneInputState) stateFlow.getValue();
                            // Outside the OTP sign-in and subtitle steps a toggle switches step,
                            // enabled giving OtpSignIn with 30 and empty text, disabled an empty
                            // SubtitleState; inside them it only blanks one text field through
                            // compareAndSet.
                            if (!(current instanceof OtpSignIn) && !(current instanceof SubtitleState)) {
                                if (enabled) {
                                    viewModel.setState(new OtpSignIn(30, "", null, false));
                                } else {
                                    viewModel.setState(new SubtitleState("", "", false, "", null));
                                }
                            } else {
                                Object value;
                                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                        FloatStateSource.copy((PhoneInputState) value, null, "", null, null, null, null, 991))) {}
                            }
                        } else if (event instanceof DismissEvent) {
                            viewModel.stopLoading();
                            viewModel.onDismiss();
                        } else {
                            // Retry skips stopLoading and only calls onRetry.
                            if (!(event instanceof RetryEvent)) {
                                ThrowHelper.throwNoWhenBranch();
                                return unit;
                            }
                            viewModel.onRetry();
                        }
                    }
                    unit = Unit.INSTANCE;
                    return unit;
                }
        }
    }

    /**
     * super takes owner before receiver, the reverse of this constructor's parameter order.
     */
    public LambdaDispatcher2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }
}
