/*
 * Packs many one-argument callbacks into a single Function1 reference. The kind chosen by a
 * constructor decides which branch invoke runs, and the receiver bound through the superclass is
 * cast back to the object that branch expects. Some kinds map network API models into legacy
 * models, or answer lookups and predicates, and return that result. Most treat the argument as a
 * UI event: they either forward it to a view model handler or handle it inline by sending
 * analytics, navigating, launching coroutines or updating observable state with compare-and-set
 * loops. Kind is fixed at construction, while the receiver's fields (stored callbacks, job lists,
 * current selections) are state that several branches read and change. Each inline event branch
 * checks the concrete event type and passes any type it does not handle to
 * ThrowHelper.throwNoWhenBranch.
 */
package valvovia;

import com.belroro.compose.onboarding.online.OnBoardingOnlineViewModel;
import com.belroro.compose.player.PlayerViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;
import com.belroro.utils.analytics.models.AnalyticsErrorType;

/**
 * Each instance is a one-argument function reference whose behaviour is fixed by kind. The
 * inherited receiver holds the bound object that most branches cast to a concrete view model or
 * helper, so the constructor used must match the kind, or the casts in invoke fail with
 * ClassCastException.
 */
public final class ViewModelActionAdapter extends FunctionReference implements Function1 {
    // Selects which bound function this reference dispatches to in invoke().
    public final int kind;

    /**
     * Builds the mapper references. Only 1 and 24 are singled out: 1 binds NullableStatusMapper,
     * 24 binds PlayerConfigMapper, and every other value binds the CatalogueVideo map. For
     * example, i = 0 records the catalogue-video signature and later makes invoke take case 0.
     */
    public ViewModelActionAdapter(int i) {
        // The three conditionals test i in the same order, so the owner class, the bound companion
        // and the signature string always describe the same mapper.
        super(1, 0,
                i == 1 ? NullableStatusMapper.class : i == 24 ? PlayerConfigMapper.class : CatalogueVideoCompanion.class,
                i == 1 ? NullableStatus.Companion : i == 24 ? PlayerConfig.Companion : CatalogueVideo.Companion,
                "map",
                i == 1 ? "map(Lcom/belroro/core/network/api/models/common/NullableStatusApi;)Lcom/belroro/repositories/models/legacy/NullableStatus;"
                        : i == 24 ? "map(Lcom/belroro/core/network/api/models/common/playerconfig/PlayerConfigApi;)Lcom/belroro/repositories/models/legacy/PlayerConfig;"
                        : "map(Lcom/belroro/core/network/api/models/common/CatalogueVideoApi;)Lcom/belroro/repositories/models/legacy/CatalogueVideo;");
        // Java requires the super call first, so kind is assigned afterwards; invoke reads it on
        // every call.
        this.kind = i;
    }

    /**
     * Binds a profile view model with kind 10, so invoke forwards each argument to its onEvent as
     * a MainEvent.
     */
    public ViewModelActionAdapter(ChangeProfileViewModel changeProfileViewModel) {
        super(1, 0, ChangeProfileViewModel.class, changeProfileViewModel, "accept", "accept(Lcom/belroro/compose/settings/kids/ChangeProfileActions;)V");
        this.kind = 10;
    }

    /**
     * Binds an AnalyticsCard with kind 9, so invoke handles KidsProfilesEvent values inline
     * against its scope, tracker and session id.
     */
    public ViewModelActionAdapter(AnalyticsCard analyticsCard) {
        super(1, 0, AnalyticsCard.class, analyticsCard, "accept", "accept(Lcom/belroro/compose/settings/kids/KidsProfilesScreenActions;)V");
        this.kind = 9;
    }

    /**
     * General constructor whose arguments are reordered for the superclass: i is the arity, i2 the
     * flags value and i3 the kind, while obj becomes the receiver that the matching invoke case
     * casts.
     */
    public ViewModelActionAdapter(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    /**
     * Binds a job state with kind 6, so invoke passes each Throwable to its handleException.
     */
    public ViewModelActionAdapter(Object obj) {
        super(1, 0, AbstractJobState.class, obj, "invoke", "invoke(Ljava/lang/Throwable;)V");
        this.kind = 6;
    }

    /**
     * The name, the signature and the kind all follow i: 12 selects the supertype search and any
     * other value selects the by-name search, so callers pass 11 or 12 to land on the matching
     * invoke case.
     */
    public ViewModelActionAdapter(ClassMemberScope memberScope, int i) {
        super(1, 0, ClassMemberScope.class, memberScope, i == 12 ? "searchMethodsInSupertypesWithoutBuiltinMagic" : "searchMethodsByNameWithoutBuiltinMagic", i == 12 ? "searchMethodsInSupertypesWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;" : "searchMethodsByNameWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;");
        this.kind = i;
    }

    /**
     * Casts obj to the type that the current kind expects; an argument of another type fails at
     * that cast.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Side-effect branches return Unit so the Function1 always yields a non-null value on
        // success; mapping, lookup and predicate branches return their computed value instead.
        Unit unit = Unit.INSTANCE;
        // Kinds without a numbered case, including any unexpected value, fall through to the
        // paywall handler in default.
        switch (this.kind) {
            case 0:
                // Delegates to the static catalogue mapper; the bound companion receiver is not
                // consulted.
                return CatalogueVideoCompanion.map((CatalogueVideoApi) obj);
            case 1: {
                // Builds the NullableStatus straight from the API status field instead of calling
                // the bound mapper object.
                NullableStatusApi nullableStatusApi = (NullableStatusApi) obj;
                return new NullableStatus(nullableStatusApi.status);
            }
            // Plain forwarders like this one cast the receiver to its view model and hand it the
            // event; the handling itself lives in that view model.
            case 2:
                ((WatchingListViewModel) this.receiver).handleAction((WatchingListAction) obj);
                return unit;
            case 3: {
                GeoAction geoAction = (GeoAction) obj;
                GeoErrorViewModel geoErrorViewModel = (GeoErrorViewModel) this.receiver;
                // Both geo branches report a CLICK carrying the same error description and the
                // full-screen error type; only the button label and the follow-up action differ.
                AnalyticsTracker analyticsTracker = geoErrorViewModel.router;
                String str = geoErrorViewModel.errorDescription;
                if (geoAction instanceof GeoRetry) {
                    String str2 = geoErrorViewModel.refreshButtonText;
                    // Retry puts the refresh button label into the analytics params and then
                    // launches the retry coroutine in the view model scope, which androidx cancels
                    // when the view model is cleared.
                    LinkedHashMap retryParams = MultiTypeHelper.buildErrorParams(ClickTarget.Undefined, str2, str, AnalyticsErrorType.FullScreen);
                    AnalyticsTracker.trackEventDefaults$default(analyticsTracker, com.belroro.utils.analytics.models.AnalyticsAction.CLICK, geoErrorViewModel.sessionId.value(), new ProviderInvoker(7, retryParams), 4);
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(geoErrorViewModel), null, null, new SuspendActionBlock(geoErrorViewModel, null, 10), 3);
                } else {
                    // An event that is neither a GeoRetry nor equal to GeoClose goes to
                    // ThrowHelper.throwNoWhenBranch; null is returned only if that call comes
                    // back.
                    if (!geoAction.equals(GeoClose.INSTANCE)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    String str3 = geoErrorViewModel.downloadsButtonText;
                    LinkedHashMap closeParams = MultiTypeHelper.buildErrorParams(ClickTarget.Undefined, str3, str, AnalyticsErrorType.FullScreen);
                    AnalyticsTracker.trackEventDefaults$default(analyticsTracker, com.belroro.utils.analytics.models.AnalyticsAction.CLICK, geoErrorViewModel.sessionId.value(), new ProviderInvoker(7, closeParams), 4);
                    // Close records the downloads button label and then switches to the watching
                    // tab through the navigator.
                    geoErrorViewModel.navigator.showWatchingTab(1);
                }
                return unit;
            }
            case 4:
                ((PlayerWatchingViewModel) this.receiver).handleEvent((PlayerWatchingEvent) obj);
                return unit;
            case 5:
                ((ZoomScreenViewModel) this.receiver).handleEvent((ZoomEvent) obj);
                return unit;
            case 6:
                ((AbstractJobState) this.receiver).handleException((Throwable) obj);
                return unit;
            case 7: {
                BannerEvent bannerEvent = (BannerEvent) obj;
                BuildStateHolder buildStateHolder = (BuildStateHolder) this.receiver;
                // Hiding the banner reports a localized analytics string through args.sink and
                // launches variant 0 of the hide lambda. It then sets the fourth state field to
                // false while keeping the title, image, description and button text.
                if (bannerEvent instanceof HideBannerEvent) {
                    StringResolver stringResolver = buildStateHolder.stringResolver;
                    Object[] objArr = new Object[0];
                    String str4 = ((ResourceProvider) stringResolver).getString(com.belroro.R.string.kids_profile_banner_analytics_hide_banner, objArr);
                    ArgumentData argumentData = buildStateHolder.args;
                    argumentData.sink.send(argumentData, str4);
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(buildStateHolder), null, null, new HideBannerLambda(buildStateHolder, null, 0), 3);
                    ObservableState stateFlow = buildStateHolder.stateFlow;
                    Object value;
                    KidsBannerLineState bannerState;
                    // Compare-and-set loop: if another writer replaced the state between getValue
                    // and compareAndSet, the loop re-reads the state and retries, so concurrent
                    // updates are not lost.
                    do {
                        value = stateFlow.getValue();
                        bannerState = (KidsBannerLineState) value;
                    } while (!stateFlow.compareAndSet(value, new KidsBannerLineState(bannerState.title, bannerState.backgroundImg, bannerState.description, false, bannerState.buttonText)));
                } else {
                    if (!(bannerEvent instanceof ClickBannerEvent)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    // A banner click reports the text carried in args.data rather than a resource
                    // string and launches variant 1 of the same lambda; the state is not touched
                    // here.
                    ArgumentData argumentData2 = buildStateHolder.args;
                    String text = argumentData2.data.text;
                    argumentData2.sink.send(argumentData2, text);
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(buildStateHolder), null, null, new HideBannerLambda(buildStateHolder, null, 1), 3);
                }
                return unit;
            }
            case 8: {
                KidsBannerEvent kidsBannerEvent = (KidsBannerEvent) obj;
                ParentControlViewModel parentControlViewModel = (ParentControlViewModel) this.receiver;
                TabNavigator tabNavigator = parentControlViewModel.router;
                AnalyticsTracker analyticsTracker2 = parentControlViewModel.eventSender;
                // Accept reports the event text and then opens the profile-creation screen with
                // the state's enabled flag as read at click time.
                if (kidsBannerEvent instanceof AcceptTextAction) {
                    AcceptTextAction acceptTextAction = (AcceptTextAction) kidsBannerEvent;
                    AnalyticsTracker.trackEventDefaults$default(analyticsTracker2, com.belroro.utils.analytics.models.AnalyticsAction.CLICK, parentControlViewModel.sessionId.value(), new ScreenAction(acceptTextAction.text, 1), 4);
                    tabNavigator.pushDetailsScreen(new CreateKidProfileData(((ParentControlState) parentControlViewModel.state.getValue()).enabled));
                } else {
                    if (!(kidsBannerEvent instanceof OnDismissEvent)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    // Dismiss reports the event text and then cancels through the navigator
                    // instead of pushing a screen.
                    AnalyticsTracker.trackEventDefaults$default(analyticsTracker2, com.belroro.utils.analytics.models.AnalyticsAction.CLICK, parentControlViewModel.sessionId.value(), new ScreenAction(((OnDismissEvent) kidsBannerEvent).text, 1), 4);
                    CancelKt.cancel$default(tabNavigator, null, 3);
                }
                return unit;
            }
            case 9: {
                KidsProfilesEvent kidsProfilesEvent = (KidsProfilesEvent) obj;
                AnalyticsCard analyticsCard = (AnalyticsCard) this.receiver;
                // OpenScreenClick only sends a DebugScreen command and records no analytics.
                if (kidsProfilesEvent.equals(OpenScreenClick.INSTANCE)) {
                    analyticsCard.viewModelScope.sendCommand(new DebugScreen(), false);
                } else {
                    if (!(kidsProfilesEvent instanceof ProfileSelected)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    // For example, a selected profile with isKid true is reported as
                    // ProfileKind.KID, and any other profile as ADULT.
                    ProfileKind profileKind = ((ProfileSelected) kidsProfilesEvent).profile.isKid ? ProfileKind.KID : ProfileKind.ADULT;
                    AnalyticsTracker.trackEventDefaults$default(analyticsCard.tracker, com.belroro.utils.analytics.models.AnalyticsAction.CLICK, analyticsCard.sessionId.value(), new LambdaDispatch(26, profileKind), 4);
                }
                return unit;
            }
            case 10:
                ((ChangeProfileViewModel) this.receiver).onEvent((MainEvent) obj);
                return unit;
            case 11:
                // Kinds 11 and 12 return the receiver's search Collection for the given name, so
                // the result is a value, not Unit.
                return ((ClassMemberScope) this.receiver).searchMethodsByNameWithoutBuiltinMagic((MemberName) obj);
            case 12:
                return ((ClassMemberScope) this.receiver).searchMethodsInSupertypesWithoutBuiltinMagic((MemberName) obj);
            case 13: {
                // Kinds 13 and 14 unbox the Boolean, so a null argument throws
                // NullPointerException, and then write it to the enabled or the visible holder
                // respectively.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BooleanStates booleanStates = (BooleanStates) this.receiver;
                booleanStates.enabled.setValue(Boolean.valueOf(booleanValue));
                return unit;
            }
            case 14: {
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                BooleanStates booleanStates2 = (BooleanStates) this.receiver;
                booleanStates2.visible.setValue(Boolean.valueOf(booleanValue2));
                return unit;
            }
            case 15:
                // Returns the element at the given index; java.util.List.get throws
                // IndexOutOfBoundsException for an index outside 0 to size minus 1.
                return (OfflineItem) ((List) this.receiver).get(((Number) obj).intValue());
            case 16: {
                TrackingEvent trackingEvent = (TrackingEvent) obj;
                ClickTrackingViewModel clickTrackingViewModel = (ClickTrackingViewModel) this.receiver;
                // Onboarding events: every branch except page-visible records a click through
                // trackClick, and the button branch then publishes a product delta, advances or
                // closes.
                ViewStateHandler viewStateHandler = clickTrackingViewModel.repository;
                TabNavigator tabNavigator2 = clickTrackingViewModel.scope;
                if (trackingEvent instanceof OnSkipClick) {
                    // Skip records a Close click with an empty label and then closes through
                    // onTabChanged(null).
                    clickTrackingViewModel.trackClick(((OnSkipClick) trackingEvent).item, ClickTarget.Close, "");
                    tabNavigator2.onTabChanged(null);
                } else if (trackingEvent instanceof ValueEvent) {
                    ValueEvent valueEvent = (ValueEvent) trackingEvent;
                    OfflineItem item = valueEvent.item;
                    OnBoardingButton button = valueEvent.button;
                    StringResolver stringResolver2 = clickTrackingViewModel.navigator;
                    int textRes = button.textRes;
                    Object[] objArr2 = new Object[0];
                    // The pressed button's text resource is resolved once and reused as the
                    // analytics label in every button case below.
                    String buttonText = ((ResourceProvider) stringResolver2).getString(textRes, objArr2);
                    switch (button) {
                        case Subscribe:
                            clickTrackingViewModel.trackClick(item, ClickTarget.Buy, buttonText);
                            // Subscribe and Login differ only in the click target and the
                            // ProductDelta flag (true for Subscribe, false for Login); when no
                            // product is stored in job, both fall back to onTabChanged(null).
                            TariffProduct tariffProduct = clickTrackingViewModel.job;
                            if (tariffProduct != null) {
                                viewStateHandler.publishDelta(new ProductDelta(tariffProduct, true), true);
                                break;
                            } else {
                                tabNavigator2.onTabChanged(null);
                                break;
                            }
                        case Login:
                            clickTrackingViewModel.trackClick(item, ClickTarget.Auth, buttonText);
                            TariffProduct tariffProduct2 = clickTrackingViewModel.job;
                            if (tariffProduct2 != null) {
                                viewStateHandler.publishDelta(new ProductDelta(tariffProduct2, false), true);
                                break;
                            } else {
                                tabNavigator2.onTabChanged(null);
                                break;
                            }
                        case Next:
                            clickTrackingViewModel.trackClick(item, ClickTarget.Next, buttonText);
                            // Next advances through a coroutine in the view model scope rather
                            // than synchronously.
                            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(clickTrackingViewModel), null, null, new OnBoardingNextBlock(clickTrackingViewModel, null, 0), 3);
                            break;
                        case Unknown:
                            // Unknown buttons are still tracked, as Undefined, but trigger no
                            // navigation.
                            clickTrackingViewModel.trackClick(item, ClickTarget.Undefined, buttonText);
                            break;
                        default:
                            ThrowHelper.throwNoWhenBranch();
                            return null;
                    }
                } else if (trackingEvent instanceof OnPageVisible) {
                    OfflineItem visibleItem = ((OnPageVisible) trackingEvent).item;
                    // Page visibility is the only VIEW event in this handler. Its params carry the
                    // item's screen name and its index, so an item with index 2 sends index 2 next
                    // to its screenType.
                    AnalyticsTracker.trackEventDefaults$default(clickTrackingViewModel.analytics, com.belroro.utils.analytics.models.AnalyticsAction.VIEW, clickTrackingViewModel.sessionId.value(), new ActionDispatcher(20, MapsKt.mapOf(new Pair("screenType", visibleItem.analytics.screenName), new Pair("index", Integer.valueOf(visibleItem.index)))), 4);
                } else {
                    if (!(trackingEvent instanceof OnPageChanged)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    OnPageChanged onPageChanged = (OnPageChanged) trackingEvent;
                    // Page changes are logged as Next when forward is true and as Back otherwise,
                    // both with an empty label.
                    clickTrackingViewModel.trackClick(onPageChanged.item, onPageChanged.forward ? ClickTarget.Next : ClickTarget.Back, "");
                }
                return unit;
            }
            case 17: {
                OnBoardingOnlineEvent onBoardingOnlineEvent = (OnBoardingOnlineEvent) obj;
                OnBoardingOnlineViewModel onBoardingOnlineViewModel = (OnBoardingOnlineViewModel) this.receiver;
                TabNavigator tabNavigator3 = onBoardingOnlineViewModel.loggerHelper;
                // Close, and Next without a stored product, both end in onTabChanged(null). Next
                // with a product publishes a delta with the false flag instead, and Retry only
                // resets loading.
                if (onBoardingOnlineEvent instanceof CloseEvent) {
                    tabNavigator3.onTabChanged(null);
                } else if (onBoardingOnlineEvent instanceof NextEvent) {
                    TariffProduct tariffProduct3 = onBoardingOnlineViewModel.playbackTracker;
                    if (tariffProduct3 != null) {
                        onBoardingOnlineViewModel.coroutineScope.publishDelta(new ProductDelta(tariffProduct3, false), true);
                    } else {
                        tabNavigator3.onTabChanged(null);
                    }
                } else {
                    if (!(onBoardingOnlineEvent instanceof RetryEvent)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    onBoardingOnlineViewModel.resetLoading();
                }
                return unit;
            }
            case 18:
                // Returns whatever the receiver map's get gives for obj, which for the standard
                // Java maps is null on a missing key.
                return ((RequiredFieldAccessor) this.receiver).map.get(obj);
            case 19:
                // Delegates the predicate to the receiver's test and returns its result unchanged.
                return ((ValueFilter) this.receiver).test(obj);
            case 20:
                // Constant predicate: answers true for every argument and ignores it.
                return Boolean.TRUE;
            case 21:
                ((PaymentFormViewModel) this.receiver).onAction((MessageEvent) obj);
                return unit;
            case 22: {
                ErrorEvent errorEvent = (ErrorEvent) obj;
                ErrorProvider errorProvider = (ErrorProvider) this.receiver;
                // Retry and error clicks both report a CLICK, invoke the stored callback if one is
                // set, clear it and cancel through the navigator; a null callback only skips the
                // invoke.
                AnalyticsTracker errorAnalytics = errorProvider.analytics;
                TabNavigator errorNavigator = errorProvider.navigator;
                if (errorEvent instanceof RetryClick) {
                    AnalyticsTracker.trackEventDefaults$default(errorAnalytics, com.belroro.utils.analytics.models.AnalyticsAction.CLICK, errorProvider.sessionId.value(), new ErrorStateSupplier(errorProvider, 0), 4);
                    Function1 function1 = errorProvider.callback;
                    if (function1 != null) {
                        function1.invoke(RetryAction.INSTANCE);
                    }
                    // Clearing the callback after use means a second click before a new callback
                    // is assigned invokes nothing.
                    errorProvider.callback = null;
                    CancelKt.cancel$default(errorNavigator, null, 3);
                } else {
                    if (!(errorEvent instanceof ErrorClick)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    AnalyticsTracker.trackEventDefaults$default(errorAnalytics, com.belroro.utils.analytics.models.AnalyticsAction.CLICK, errorProvider.sessionId.value(), new ErrorStateSupplier(errorProvider, 2), 4);
                    // The mode's ordinal picks the outcome. Ordinal 1 also resets the navigation
                    // stack and the reset handler, ordinal 3 sends CloseAction instead of
                    // RetryAction, and any other ordinal behaves like a plain retry.
                    int ordinal = errorProvider.mode.ordinal();
                    if (ordinal == 1) {
                        Function1 function12 = errorProvider.callback;
                        if (function12 != null) {
                            function12.invoke(RetryAction.INSTANCE);
                        }
                        errorProvider.callback = null;
                        CancelKt.cancel$default(errorNavigator, null, 3);
                        errorNavigator.resetStack();
                        errorProvider.resetHandler.reset();
                    } else if (ordinal != 3) {
                        Function1 function13 = errorProvider.callback;
                        if (function13 != null) {
                            function13.invoke(RetryAction.INSTANCE);
                        }
                        errorProvider.callback = null;
                        CancelKt.cancel$default(errorNavigator, null, 3);
                    } else {
                        Function1 function14 = errorProvider.callback;
                        if (function14 != null) {
                            function14.invoke(CloseAction.INSTANCE);
                        }
                        errorProvider.callback = null;
                        CancelKt.cancel$default(errorNavigator, null, 3);
                    }
                }
                return unit;
            }
            case 23:
                ((PlayerViewModel) this.receiver).onEvent((PlayerEvent) obj);
                return unit;
            case 24: {
                PlayerConfigApi playerConfigApi = (PlayerConfigApi) obj;
                String audioLanguage = playerConfigApi.audioLanguage;
                // Null language strings stay null and non-null ones are wrapped in LanguageCode;
                // the subtitle language below follows the same rule.
                LanguageCode audioCode = audioLanguage != null ? new LanguageCode(audioLanguage) : null;
                String audioLabel = playerConfigApi.audioLabel;
                String subtitleLanguage = playerConfigApi.subtitleLanguage;
                LanguageCode subtitleCode = subtitleLanguage != null ? new LanguageCode(subtitleLanguage) : null;
                String subtitleLabel = playerConfigApi.subtitleLabel;
                SubtitleSizeApi sizeApi = playerConfigApi.subtitleSize;
                int sizeIndex;
                // A null size becomes -1 and then a null SubtitleSize. Otherwise the enum's
                // ordinal is translated through the mapping table, and the mapped values 1, 2 and
                // 3 give SMALL, MEDIUM and LARGE.
                if (sizeApi == null) {
                    sizeIndex = -1;
                } else {
                    sizeIndex = SubtitleSizeWhenMappings.$EnumSwitchMapping$0[sizeApi.ordinal()];
                }
                SubtitleSize subtitleSize;
                // Any mapped value other than -1, 1, 2 or 3 reaches throwNoWhenBranch, and null is
                // returned if that call comes back.
                if (sizeIndex != -1) {
                    if (sizeIndex != 1) {
                        if (sizeIndex != 2) {
                            if (sizeIndex != 3) {
                                ThrowHelper.throwNoWhenBranch();
                                return null;
                            }
                            subtitleSize = SubtitleSize.LARGE;
                        } else {
                            subtitleSize = SubtitleSize.MEDIUM;
                        }
                    } else {
                        subtitleSize = SubtitleSize.SMALL;
                    }
                } else {
                    subtitleSize = null;
                }
                SubtitleBackgroundApi backgroundApi = playerConfigApi.subtitleBackground;
                int backgroundIndex;
                // The background follows the same scheme: -1 for null, then 1 gives
                // BLACK_BACKGROUND, 2 gives WITHOUT_BACKGROUND and 3 gives TRANSPARENT_TEXT.
                if (backgroundApi == null) {
                    backgroundIndex = -1;
                } else {
                    backgroundIndex = SubtitleBackgroundWhenMappings.$EnumSwitchMapping$0[backgroundApi.ordinal()];
                }
                SubtitleBackground subtitleBackground;
                if (backgroundIndex != -1) {
                    if (backgroundIndex != 1) {
                        if (backgroundIndex != 2) {
                            if (backgroundIndex != 3) {
                                ThrowHelper.throwNoWhenBranch();
                                return null;
                            }
                            subtitleBackground = SubtitleBackground.TRANSPARENT_TEXT;
                        } else {
                            subtitleBackground = SubtitleBackground.WITHOUT_BACKGROUND;
                        }
                    } else {
                        subtitleBackground = SubtitleBackground.BLACK_BACKGROUND;
                    }
                } else {
                    subtitleBackground = null;
                }
                VideoQualityApi qualityApi = playerConfigApi.videoQuality;
                // Quality is converted only when present, so every optional API field can reach
                // PlayerConfig as null.
                VideoQuality videoQuality = qualityApi != null ? VideoQualityMapper.toVideoQuality(qualityApi) : null;
                return new PlayerConfig(audioCode, audioLabel, subtitleCode, subtitleLabel, subtitleSize, subtitleBackground, videoQuality);
            }
            case 25: {
                PlayerUiEvent playerUiEvent = (PlayerUiEvent) obj;
                PlayerSettingsViewModel playerSettingsViewModel = (PlayerSettingsViewModel) this.receiver;
                PlayerEventBus playerEventBus = playerSettingsViewModel.eventBus;
                PlayerController playerController = playerSettingsViewModel.controller;
                ObservableState settingsState = playerSettingsViewModel.stateFlow;
                EventSink eventSink = playerSettingsViewModel.sink;
                // PlayerClose only cancels through the event sink.
                if (playerUiEvent instanceof PlayerClose) {
                    CancelKt.cancel$default(eventSink, null, 3);
                } else if (playerUiEvent instanceof VideoQualitySelectedEvent) {
                    int position = ((VideoQualitySelectedEvent) playerUiEvent).position;
                    // Choosing the already-selected quality position does nothing. Otherwise the
                    // quality at that position is tracked, signalled on the bus, handled by a
                    // background coroutine and written into state.
                    if (position != ((PlayerSettingsState) settingsState.getValue()).selectedVideoQuality) {
                        VideoQuality videoQuality = (VideoQuality) playerSettingsViewModel.getQualities().get(position);
                        PlaybackTracker playbackTracker = playerController.mediaSourceHolder;
                        if (playbackTracker != null) {
                            playbackTracker.track(videoQuality);
                        }
                        playerEventBus.channel.send(QualitySelectedSignal.INSTANCE);
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(playerSettingsViewModel), BackgroundDispatcher.instance, null, new DeferredActionBlock(playerSettingsViewModel, videoQuality, null, 19), 2);
                        Object value;
                        // Retries until the copy with the new selectedVideoQuality is installed;
                        // copy$default takes every other field from the value read in the same
                        // iteration.
                        while (!settingsState.compareAndSet(value = settingsState.getValue(),
                                PlayerSettingsState.copy$default((PlayerSettingsState) value, false, false, position, 0, 0, null, null, null, null, null, false, null,
                                4091))) {
                        }
                    }
                } else if (playerUiEvent instanceof SubtitleSelectedEvent) {
                    int value2 = ((SubtitleSelectedEvent) playerUiEvent).value;
                    // A subtitle selection only launches a coroutine when the value differs; any
                    // state change is left to that coroutine.
                    if (value2 != ((PlayerSettingsState) settingsState.getValue()).selectedSubtitle) {
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(playerSettingsViewModel), null, null, new SelectSubtitleBlock(value2, playerSettingsViewModel, null, 3), 3);
                    }
                } else if (playerUiEvent instanceof AudioTrackSelectedEvent) {
                    int position2 = ((AudioTrackSelectedEvent) playerUiEvent).position;
                    // An audio track change is skipped when the position is already selected or
                    // when the lookup in the track list (requested with argument 1) gives null.
                    if (position2 != ((PlayerSettingsState) settingsState.getValue()).selectedAudioTrack) {
                        FormatArgs formatArgs = (FormatArgs) CollectionsKt.Q(position2, playerController.getTracks(1));
                        if (formatArgs != null) {
                            ExoPlayerInstance exoPlayerInstance = playerController.mediaPlayer;
                            if (exoPlayerInstance != null) {
                                ComposeUtils.selectTrack(exoPlayerInstance, formatArgs);
                            }
                            playerEventBus.channel.send(AudioTrackSelectedSignal.INSTANCE);
                            String label = formatArgs.format.label;
                            // A track without a label is passed on as the language value "off".
                            String languageValue = label == null ? "off" : label;
                            LanguageCode languageCode = new LanguageCode(languageValue);
                            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(playerSettingsViewModel), BackgroundDispatcher.instance, null, new ContentLoadSuspendLambda(playerSettingsViewModel, languageCode, formatArgs, null, 0), 2);
                        }
                    }
                } else if (playerUiEvent instanceof SettingsOpenEvent) {
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(playerSettingsViewModel), null, null, new SubtitleCoroutine(playerSettingsViewModel, null, 0), 3);
                } else if (playerUiEvent instanceof ShowSpeedEvent) {
                    // ShowSpeed emits a menu state. SpeedRequest emits the current playback speed,
                    // or 1.0 when there is no player or no playback parameters.
                    eventSink.emit(new SettingsMenuState());
                } else if (playerUiEvent instanceof SpeedRequest) {
                    ExoPlayerInstance exoPlayerInstance2 = playerController.mediaPlayer;
                    PlaybackSpeedParams playbackParameters;
                    eventSink.emit(new SettingsState((exoPlayerInstance2 == null || (playbackParameters = exoPlayerInstance2.player.getPlaybackParameters()) == null) ? 1.0f : playbackParameters.speed));
                } else {
                    if (!(playerUiEvent instanceof SmartPauseToggle)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    // The smart pause toggle is handed with the requested flag to a coroutine on
                    // the background dispatcher.
                    boolean enabled = ((SmartPauseToggle) playerUiEvent).enabled;
                    ViewModelCoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(playerSettingsViewModel);
                    CoroutineLauncher.launch(viewModelScope, BackgroundDispatcher.instance, null, new SmartPauseBlock(playerSettingsViewModel, enabled, null, 0), 2);
                }
                return unit;
            }
            case 26: {
                PlayerTrackEvent playerTrackEvent = (PlayerTrackEvent) obj;
                TextEditorViewModel textEditorViewModel = (TextEditorViewModel) this.receiver;
                Map options = textEditorViewModel.options;
                EventSink eventSink2 = textEditorViewModel.eventSink;
                // Dismiss cancels the sink. A speed selection equal to the current index is
                // ignored and leaves the sink open.
                if (playerTrackEvent instanceof SpeedDismiss) {
                    CancelKt.cancel$default(eventSink2, null, 3);
                } else {
                    if (!(playerTrackEvent instanceof SpeedSelected)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    int index = ((SpeedSelected) playerTrackEvent).index;
                    if (index != ((IndexState) textEditorViewModel.mutableState.getValue()).index) {
                        // The same index is looked up in options.values() and options.keySet().
                        // The String result becomes the label and the Number result the speed sent
                        // in OnChangeSpeed, and the sink is cancelled afterwards.
                        String str5 = (String) CollectionsKt.L((Iterable) options.values(), index, new FallbackValueFunction(16));
                        float floatValue = ((Number) CollectionsKt.L((Iterable) options.keySet(), index, new FallbackValueFunction(17))).floatValue();
                        textEditorViewModel.target.channel.send(new OnChangeSpeed(floatValue, str5));
                        CancelKt.cancel$default(eventSink2, null, 3);
                    }
                }
                return unit;
            }
            case 27: {
                PlayerSubtitleEvent playerSubtitleEvent = (PlayerSubtitleEvent) obj;
                ResourceViewModel resourceViewModel = (ResourceViewModel) this.receiver;
                ObservableState uiState = resourceViewModel.uiState;
                if (playerSubtitleEvent instanceof Dismiss) {
                    // Dismiss cancels through the preferences field rather than the ui state.
                    CancelKt.cancel$default(resourceViewModel.preferences, null, 3);
                } else if (playerSubtitleEvent instanceof SizeUp) {
                    int value3 = ((SizeUp) playerSubtitleEvent).value;
                    if (value3 != ((ResourceUiState) uiState.getValue()).selectedSize) {
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(resourceViewModel), BackgroundDispatcher.instance, null, new PriorityDispatchLambda(value3, resourceViewModel, null, 0), 2);
                    }
                } else {
                    if (!(playerSubtitleEvent instanceof SizeDown)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    int value4 = ((SizeDown) playerSubtitleEvent).value;
                    if (value4 != ((ResourceUiState) uiState.getValue()).currentSize) {
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(resourceViewModel), BackgroundDispatcher.instance, null, new PriorityDispatchLambda(value4, resourceViewModel, null, 1), 2);
                    }
                }
                return unit;
            }
            case 28: {
                BuildEvent buildEvent = (BuildEvent) obj;
                RemoteConfigViewModel remoteConfigViewModel = (RemoteConfigViewModel) this.receiver;
                JobOwner jobOwner = remoteConfigViewModel.owner;
                // A config request restarts loading. A fresh JobState replaces current, the old
                // jobs are cancelled, closed is reset, and one job is launched per source against
                // the new state.
                if (buildEvent instanceof RemoteConfigRequested) {
                    long channelId = remoteConfigViewModel.channelId;
                    ChannelKey channelKey = new ChannelKey(channelId);
                    jobOwner.current = new JobState();
                    for (RunningJob runningJob : (List<RunningJob>) jobOwner.jobs) {
                        // Each previous job is cancelled with a null cause, so work started for an
                        // earlier request does not keep running alongside the new batch.
                        runningJob.cancel(null);
                    }
                    jobOwner.closed = false;
                    Iterable sources = jobOwner.sources;
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(sources, 10));
                    for (ConfigSource configSource : (Iterable<ConfigSource>) sources) {
                        JobState jobState = jobOwner.current;
                        // Each launched job captures the current state read at loop time, which is
                        // the state created above, so later replacements of current do not
                        // redirect these jobs.
                        arrayList.add(CoroutineLauncher.launch(jobOwner.scope, null, null, new ConfigLoadBlock(configSource, channelKey, jobState, null, 4), 3));
                    }
                    // The job list is replaced as a whole, so the next request or close sees only
                    // this batch.
                    jobOwner.jobs = arrayList;
                } else if (buildEvent instanceof ThemeChanged) {
                    // ThemeChanged emits ThemeDark when enabled is true and ThemeLight otherwise,
                    // and is dropped when no load is active (current is null).
                    Theme theme = ((ThemeChanged) buildEvent).enabled ? ThemeDark.INSTANCE : ThemeLight.INSTANCE;
                    JobState currentState = jobOwner.current;
                    if (currentState != null) {
                        currentState.emit(theme);
                    }
                } else {
                    if (!(buildEvent instanceof CloseRequested)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    ConfigStatus status = ConfigStatus.Closed;
                    // Only the first close while open emits the Closed status, hands the jobs to a
                    // cancelling coroutine and clears current and jobs; later closes skip straight
                    // to the retry send.
                    if (!jobOwner.closed) {
                        jobOwner.closed = true;
                        JobState closingState = jobOwner.current;
                        if (closingState != null) {
                            closingState.emit(new StatusChanged(status));
                            List runningJobs = jobOwner.jobs;
                            CoroutineLauncher.launch(jobOwner.scope, null, null, new CancelJobsBlock(runningJobs, null, 3), 3);
                            // With current cleared, ThemeChanged events are ignored until the next
                            // config request creates a new state.
                            jobOwner.current = null;
                            jobOwner.jobs = EmptyLists.EMPTY;
                        }
                    }
                    // ConfigRetry is sent on every close request, whether or not the owner was
                    // already closed.
                    remoteConfigViewModel.channel.send(ConfigRetry.INSTANCE);
                }
                return unit;
            }
            default: {
                Tagged tagged = (Tagged) obj;
                PaywallViewModel paywallViewModel = (PaywallViewModel) this.receiver;
                ObservableState paywallState = paywallViewModel.stateFlow;
                AnalyticsTracker analyticsTracker3 = paywallViewModel.stateController;
                if (tagged instanceof PaywallLoadRequest) {
                    // When previously loaded items exist, they are regrouped and written into
                    // state straight away without launching the load coroutine; with none, the
                    // load coroutine runs.
                    if (!((Collection) paywallViewModel.previousItems).isEmpty()) {
                        ArrayList groupByType = paywallViewModel.groupByType(paywallViewModel.previousItems);
                        Object value;
                        while (!paywallState.compareAndSet(value = paywallState.getValue(), ClickEvent.copy$default((ClickEvent) value, PaywallDefaults.content, new GroupedProducts(groupByType), 2))) {
                        }
                    } else {
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(paywallViewModel), null, null, new PaywallLoadLambda(paywallViewModel, null, 2), 3);
                    }
                } else if (tagged instanceof CloseClickAction) {
                    // Closing from the CongratsInfo state launches background work instead of
                    // dismissing directly.
                    if (!(((CloseClickAction) tagged).state instanceof CongratsInfo)) {
                        paywallViewModel.dismiss();
                    } else {
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(paywallViewModel), BackgroundDispatcher.instance, null, new PaywallLoadLambda(paywallViewModel, null, 0), 2);
                    }
                } else if (tagged instanceof TariffClick) {
                    // Linear search for the tariff whose tariffId equals the clicked product id.
                    // With no match, CollectionErrors.noSuchElement is called with a predicate
                    // message, and null is returned if that call comes back.
                    Iterator iterator = ((Iterable) paywallViewModel.currentGroup.products).iterator();
                    ProductTariff productTariff;
                    TariffClick tariffClick;
                    do {
                        if (!iterator.hasNext()) {
                            CollectionErrors.noSuchElement("Collection contains no element matching the predicate.");
                            return null;
                        }
                        productTariff = (ProductTariff) iterator.next();
                        tariffClick = (TariffClick) tagged;
                    } while (productTariff.tariffId != tariffClick.product.id);
                    paywallViewModel.onItemSelected(productTariff);
                    PaywallContent content = tariffClick.content;
                    String buttonText;
                    // Single-product content supplies its own button label; any other content uses
                    // the subscribe string resource in the analytics params.
                    if (content instanceof SingleProductContent) {
                        buttonText = ((SingleProductContent) content).buttonFree;
                    } else {
                        StringResolver resourceProvider = paywallViewModel.resourceProvider;
                        Object[] objArr3 = new Object[0];
                        buttonText = ((ResourceProvider) resourceProvider).getString(com.belroro.R.string.purchase_paywall_btn_subscribe, objArr3);
                    }
                    AnalyticsTracker.trackEventDefaults$default(analyticsTracker3, com.belroro.utils.analytics.models.AnalyticsAction.CLICK, paywallViewModel.sessionId.value(), new TariffParamsBuilder(24, productTariff, buttonText), 4);
                } else if (tagged instanceof CongratsWatchHboClick) {
                    // Records the click, shows a message with the link carried by the event, and
                    // then runs variant 1 of VideoInfoCallback as an action.
                    AnalyticsTracker.trackEventDefaults$default(analyticsTracker3, com.belroro.utils.analytics.models.AnalyticsAction.CLICK, paywallViewModel.sessionId.value(), new VideoInfoCallback(paywallViewModel, 0), 4);
                    paywallViewModel.purchaseHelper.showMessage(com.belroro.R.string.empty_string, ((CongratsWatchHboClick) tagged).link);
                    paywallViewModel.launchAction(new VideoInfoCallback(paywallViewModel, 1));
                } else if (tagged instanceof SuccessClick) {
                    // Success navigates to the /success path first, then reports the click and
                    // launches variant 1 of the load lambda on the main dispatcher.
                    paywallViewModel.navigateTo(new AnalyticsContext("/success", 2));
                    AnalyticsTracker.trackEventDefaults$default(analyticsTracker3, com.belroro.utils.analytics.models.AnalyticsAction.CLICK, paywallViewModel.sessionId.value(), new ProviderInvoker(11, tagged), 4);
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(paywallViewModel), MainDispatcher.instance, null, new PaywallLoadLambda(paywallViewModel, null, 1), 2);
                } else if (tagged instanceof ClosePaywall) {
                    // ClosePaywall dismisses and then opens the payment help topic through the
                    // navigator.
                    paywallViewModel.dismiss();
                    TabNavigator.showTabWithOptions$default(paywallViewModel.navigator, HelpTopic.Payment, false, false, 6);
                } else if (tagged instanceof ProductClick) {
                    ProductItem product = ((ProductClick) tagged).product;
                    boolean isDecorationVisible = product.isDecorationVisible;
                    TariffProduct product2 = product.product;
                    // Decorated products branch on license type; undecorated ones become the
                    // current group with its first tariff selected.
                    if (isDecorationVisible) {
                        switch (product.licenseType) {
                            case Subscription: {
                                paywallViewModel.currentGroup = product2;
                                // For example, a subscription group with two products launches the
                                // multi-step flow. With one product, the state moves to a
                                // PaymentState wrapping the current content and the first tariff
                                // is selected.
                                if (product2.products.size() > 1) {
                                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(paywallViewModel), BackgroundDispatcher.instance, null, new MultiStepSuspendLambda(paywallViewModel, null, 0), 2);
                                    break;
                                }
                                Object value;
                                ClickEvent clickEvent;
                                do {
                                    value = paywallState.getValue();
                                    clickEvent = (ClickEvent) value;
                                } while (!paywallState.compareAndSet(value, ClickEvent.copy$default(clickEvent, null, new PaymentState(clickEvent.content), 3)));
                                paywallViewModel.onItemSelected(paywallViewModel.currentGroup.firstTariff());
                                break;
                            }
                            case Forever: {
                                // Forever licenses cancel the running load job first and then
                                // launch background work that receives the event.
                                paywallViewModel.loadJob.cancel();
                                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(paywallViewModel), BackgroundDispatcher.instance, null, new DeferredActionBlock(tagged, paywallViewModel, null, 24), 2);
                                break;
                            }
                            // Other license types leave the paywall unchanged.
                            default:
                                break;
                        }
                    } else {
                        paywallViewModel.currentGroup = product2;
                        paywallViewModel.onItemSelected(product2.firstTariff());
                    }
                } else if (tagged instanceof ToggleTrial) {
                    // The trial flag is flipped only when it is known; a null flag stays null and
                    // is still written into the content below.
                    Boolean bool = paywallViewModel.trialEligible;
                    if (bool != null) {
                        paywallViewModel.trialEligible = Boolean.valueOf(!bool.booleanValue());
                    }
                    Object value;
                    ClickEvent clickEvent;
                    PaywallContent content;
                    do {
                        value = paywallState.getValue();
                        clickEvent = (ClickEvent) value;
                        content = clickEvent.content;
                        // Only SingleProductContent and MultiTariff carry the flag; any other
                        // content is written back unchanged within the same compare-and-set loop.
                        if (content instanceof SingleProductContent) {
                            SingleProductContent singleProductContent = (SingleProductContent) content;
                            Boolean trialEligible = paywallViewModel.trialEligible;
                            content = new SingleProductContent(singleProductContent.title, singleProductContent.subtitle, singleProductContent.features, singleProductContent.buttonFree, singleProductContent.tariff, trialEligible);
                        } else if (content instanceof MultiTariff) {
                            content = MultiTariff.copy$default((MultiTariff) content, 0, false, paywallViewModel.trialEligible, 191);
                        }
                    } while (!paywallState.compareAndSet(value, ClickEvent.copy$default(clickEvent, null, content, 3)));
                } else if (tagged instanceof TariffSelectAction) {
                    // Tariff selection applies only when the current content is a MultiTariff;
                    // otherwise nothing happens.
                    PaywallContent selectedContent = ((ClickEvent) paywallState.getValue()).content;
                    MultiTariff multiTariff;
                    if (selectedContent instanceof MultiTariff) {
                        multiTariff = (MultiTariff) selectedContent;
                    } else {
                        multiTariff = null;
                    }
                    if (multiTariff != null) {
                        List items = multiTariff.items;
                        // Finds the first item whose id matches. For example, ids [5, 7, 9] and a
                        // click on 7 give selectedIndex 1, while an unknown id leaves -1 and
                        // returns early.
                        int selectedIndex = -1;
                        int i5 = 0;
                        for (SubscriptionTariff subscriptionTariff : (List<SubscriptionTariff>) items) {
                            if (subscriptionTariff.id == ((TariffSelectAction) tagged).entity.id) {
                                selectedIndex = i5;
                                break;
                            }
                            i5++;
                        }
                        if (selectedIndex == -1) {
                            return unit;
                        }
                        // Analytics fire only when the index actually changes, but the state is
                        // rewritten either way with the new index and that item's
                        // flexibleTrialAvailable.
                        if (multiTariff.selectedIndex != selectedIndex) {
                            AnalyticsTracker.trackEventDefaults$default(analyticsTracker3, com.belroro.utils.analytics.models.AnalyticsAction.CLICK, paywallViewModel.sessionId.value(), new ItemClickBlock(multiTariff, selectedIndex, 1), 4);
                        }
                        Object value;
                        ClickEvent clickEvent;
                        do {
                            value = paywallState.getValue();
                            clickEvent = (ClickEvent) value;
                        } while (!paywallState.compareAndSet(value, ClickEvent.copy$default(clickEvent, null, MultiTariff.copy$default(multiTariff, selectedIndex, ((SubscriptionTariff) items.get(selectedIndex)).flexibleTrialAvailable, null, 215), 3)));
                    }
                } else {
                    if (!(tagged instanceof GetTrialClick)) {
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                    }
                    // Trial requests are handled entirely in a background coroutine that receives
                    // the event.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(paywallViewModel), BackgroundDispatcher.instance, null, new AccessExpiredStateCoroutine(paywallViewModel, tagged, null), 2);
                }
                return unit;
            }
        }
    }
}
