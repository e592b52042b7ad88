/*
 * Builds one object per call for a fixed integer id: each InstanceProvider is bound to a
 * providerId at construction and, whenever get() runs, constructs a fresh object for that id. The
 * constructor arguments come from provider fields on the RepositoryModule, from the SubComponent
 * for a few player-related ids, and from the ScopeModule for two ids. get() splits the id by
 * hundreds: ids 0 to 99 go to createInstance, whose switch has one case per id, while 100 to 110
 * are handled inside get() itself. Any id outside 0 to 110 ends in an AssertionError carrying that
 * id. The fields never change after construction, so one instance can be asked any number of
 * times, and each call repeats the construction.
 */
package valvovia;

import android.content.ContentResolver;
import android.media.AudioManager;

import com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel;
import com.belroro.compose.general.GeneralViewModel;
import com.belroro.compose.main.MainViewModel;
import com.belroro.compose.onboarding.online.OnBoardingOnlineViewModel;
import com.belroro.compose.player.PlayerViewModel;
import com.belroro.utils.PermissionsHelper;

import java.util.Map;

/**
 * The class implements eob through the get() override below. Its four fields are public and final,
 * so any code holding this instance can read them; that includes the Factory101 to Factory110
 * objects, which get() hands this instance to. All four are assigned once in the constructor and
 * never reassigned.
 */
public final class InstanceProvider implements eob {
    /**
     * Holds the RepositoryModule, despite the field name appComponent. Every case from 0 to 100
     * reads at least one provider from it, so a null here makes every id fail with a
     * NullPointerException on first use rather than at construction.
     */
    public final RepositoryModule appComponent;
    /**
     * Read only by ids 24 to 27: playerSessionProvider is used by all four,
     * playerControllerProvider by 26 and 27, and playerCallbacksProvider only by 27. Every other
     * id works even if this is null.
     */
    public final SubComponent subComponent;
    /**
     * Read only by ids 27 and 28. Both pass its stateHandle field directly, without a provider
     * get() call, and id 27 also calls createScope() on it. All other ids ignore it.
     */
    public final ScopeModule scopeModule;
    /**
     * Selects which object get() builds. The valid range is 0 to 110, but the constructor does not
     * check it; an out-of-range value is only caught when get() or createInstance runs and reaches
     * an AssertionError.
     */
    public final int providerId;

    /**
     * Stores the arguments as given, with no null or range checks. A bad module or id therefore
     * stays silent until the first get() call that reaches the affected case.
     */
    public InstanceProvider(RepositoryModule repositoryModule, SubComponent subComponent, ScopeModule scopeModule, int providerId) {
        this.appComponent = repositoryModule;
        this.subComponent = subComponent;
        this.scopeModule = scopeModule;
        this.providerId = providerId;
    }

    /**
     * Maps providerId to a newly constructed object for ids 0 to 99. Each case calls get() on the
     * providers it needs, casts each result to the parameter type, and passes them to a
     * constructor. Java evaluates the arguments left to right, so providers are queried in the
     * written order. For example, id 2 calls tabNavigatorProvider.get() once and wraps the result
     * in a TabNavigationViewModel. The method is public and can be called directly, but for ids
     * 100 to 110 it reaches the default branch and throws, because those ids are handled only in
     * get().
     */
    public final p5g createInstance() {
        // Copies the fields into locals, so each case reads the modules the same way. Only cases
        // 24 to 28 touch the subComponent and scopeModule locals.
        ScopeModule scopeModule = this.scopeModule;
        SubComponent subComponent = this.subComponent;
        RepositoryModule repositoryModule = this.appComponent;
        int id = this.providerId;
        // A provider returning an object of the wrong type surfaces here as a ClassCastException
        // from the cast in the matching case, not at construction.
        switch (id) {
            case 0: {
                // Fetching into a local first makes suspendDataSourceProvider.get() run before
                // localStorageProvider.get(), which is the reverse of their order in the
                // constructor call.
                SuspendDataSource suspendDataSource = (SuspendDataSource) repositoryModule.suspendDataSourceProvider.get();
                return new StorageViewModel((LocalStorage) repositoryModule.localStorageProvider.get(), suspendDataSource);
            }

            case 1: {
                // As in case 0, the local makes tabNavigatorProvider.get() run before
                // analyticsTrackerProvider.get(), although the TabNavigator is passed second.
                TabNavigator tabNavigator = (TabNavigator) repositoryModule.tabNavigatorProvider.get();
                return new TabAnalyticsViewModel((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), tabNavigator);
            }

            case 2:
                // Needs only the TabNavigator, so this is the smallest construction in the first
                // block of ids.
                return new TabNavigationViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 3:
                // The AnalyticsSender here comes from the unnumbered analyticsSenderProvider.
                // Other ids use analyticsSenderProvider2 to analyticsSenderProvider5, so the
                // provider chosen per case has to be kept when editing.
                return new MainViewModel3((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider.get());

            case 4:
                // Takes six dependencies in the order repository, navigator, playback controller,
                // tracker, string resolver, player analytics config. The
                // playerAnalyticsConfigProvider is read only in this case.
                return new ChannelTvViewModel((ChannelTvRepository) repositoryModule.channelTvRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (PlaybackController) repositoryModule.playbackControllerProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (PlayerAnalyticsConfig) repositoryModule.playerAnalyticsConfigProvider.get());

            case 5:
                // Besides the usual navigator, tracker and resolver, this case reads
                // movieNavigatorProvider, which elsewhere is used only by id 92.
                return new CollectionViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (MovieNavigator) repositoryModule.movieNavigatorProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get());

            case 6:
                return new MessageViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 7:
                return new DialogViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 8:
                // The DialogResolver argument is taken from eventTrackerProvider. Every
                // DialogResolver argument in this switch comes from that same provider, so
                // changing it affects all of those ids at once.
                return new SyncController((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (SuspendDataSource) repositoryModule.suspendDataSourceProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get());

            case 9:
                // Eight dependencies, among them the PermissionsHelper from com.belroro.utils and
                // SessionState2 from sessionStateProvider. SessionState2 is also read by ids 27
                // and 92.
                return new GeneralViewModel((FlagStoreDelegate) repositoryModule.flagStoreDelegateProvider.get(), (PlayerSettingsRepository) repositoryModule.playerSettingsRepositoryProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (PermissionsHelper) repositoryModule.permissionsHelperProvider.get(), (SessionState2) repositoryModule.sessionStateProvider.get(), (ForceUpdateManager) repositoryModule.forceUpdateManagerProvider.get());

            case 10:
                return new GeoErrorViewModel((DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 11:
                return new PlayerEventHandler2((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get());

            case 12:
                return new BuildStateHolder((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (FlagStoreDelegate) repositoryModule.flagStoreDelegateProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get());

            case 13:
                // Needs nothing but a DialogResolver from eventTrackerProvider.
                return new ConstantFlag((DialogResolver) repositoryModule.eventTrackerProvider.get());

            case 14:
                return new ParentControlViewModel((AccountManager) repositoryModule.accountManagerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 15: {
                TabNavigator tabNavigator = (TabNavigator) repositoryModule.tabNavigatorProvider.get();
                // Same pattern as case 1: the local fetches the TabNavigator before the
                // AnalyticsTracker, though it is passed second.
                return new AnalyticsCard((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), tabNavigator);
            }

            case 16:
                // Builds the largest object in the first group from fifteen providers, including
                // networkStateProvider, mainRouterProvider, mainStateStoreProvider and
                // appConfigSourceProvider. None of those four is read by any other case here. The
                // argument order must follow the MainViewModel constructor.
                return new MainViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (NetworkState) repositoryModule.networkStateProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (ChunkSource) repositoryModule.chunkSourceProvider.get(), (HistoryRepository) repositoryModule.historyRepositoryProvider.get(), (MainRouter) repositoryModule.mainRouterProvider.get(), (MainStateStore) repositoryModule.mainStateStoreProvider.get(), (AppConfigSource) repositoryModule.appConfigSourceProvider.get(), (FlagStoreDelegate) repositoryModule.flagStoreDelegateProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (PermissionsHelper) repositoryModule.permissionsHelperProvider.get(), (PlaybackSessionController) repositoryModule.playbackSessionControllerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (ProviderHolder4) repositoryModule.providerHolderProvider.get());

            case 17:
                // Three ScreenStore arguments come from three separate providers
                // (screenStoreProvider, screenStoreProvider2, screenStoreProvider3) in that order.
                // All three share one cast type, so the compiler cannot catch them being swapped;
                // their positions decide which store fills which parameter. The AnalyticsSender
                // comes from analyticsSenderProvider2.
                return new NavigationViewModel((ScreenStore) repositoryModule.screenStoreProvider.get(), (ScreenStore) repositoryModule.screenStoreProvider2.get(), (ScreenStore) repositoryModule.screenStoreProvider3.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider2.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (DownloadRepository) repositoryModule.downloadRepositoryProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (DeviceInfo2) repositoryModule.deviceInfoProvider.get());

            case 18:
                // Reads viewStateHandlerProvider together with flagStoreDelegateProvider; ids 19,
                // 30, 57, 84, 88, 90 and 95 also read viewStateHandlerProvider.
                return new ClickTrackingViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (ViewStateHandler) repositoryModule.viewStateHandlerProvider.get(), (FlagStoreDelegate) repositoryModule.flagStoreDelegateProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get());

            case 19:
                // The BaseUrlHolder from baseUrlHolderProvider is also passed to ids 44, 79 and
                // 86.
                return new OnBoardingOnlineViewModel((ViewStateHandler) repositoryModule.viewStateHandlerProvider.get(), (FlagStoreDelegate) repositoryModule.flagStoreDelegateProvider.get(), (BaseUrlHolder) repositoryModule.baseUrlHolderProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 20:
                // Needs only the TabNavigator, like case 2.
                return new OnBoardingViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 21:
                // The first argument is computed by calling w30.a on repositoryModule.context
                // rather than taken from a provider. That call runs first, before any provider
                // get() in this case.
                return new PaymentFormViewModel(w30.a(repositoryModule.context), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (PaymentMethodsRepository) repositoryModule.paymentMethodsRepositoryProvider.get(), (PurchaseRepository) repositoryModule.purchaseRepositoryProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (BillingRepository) repositoryModule.billingRepositoryProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (ContentRepository) repositoryModule.contentRepositoryProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 22:
                return new ErrorProvider((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 23:
                // Nine dependencies, with the AnalyticsSender taken from analyticsSenderProvider3.
                // pinCodeRepositoryProvider and parentControlRepositoryProvider are also read by
                // ids 48 and 49.
                return new ParentalPinViewModel((StringResolver) repositoryModule.stringResolverProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (PinCodeRepository) repositoryModule.pinCodeRepositoryProvider.get(), (FlagStoreDelegate) repositoryModule.flagStoreDelegateProvider.get(), (ParentControlRepository) repositoryModule.parentControlRepositoryProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider3.get());

            case 24:
                // This is the first case to mix modules: the PlayerSession comes from the
                // SubComponent, while the EventChannelHolder and the raw Map come from the
                // RepositoryModule. The Map cast is unchecked, so wrong element types would only
                // show up where the map is used.
                return new TextEditorViewModel((PlayerSession) subComponent.playerSessionProvider.get(), (EventChannelHolder) repositoryModule.eventChannelHolderProvider.get(), (Map) repositoryModule.mapProvider.get());

            case 25:
                // Reads flowPairProvider, which is shared with ids 26 and 27, and takes the
                // PlayerSession from the SubComponent.
                return new ResourceViewModel((PlayerSettingsRepository) repositoryModule.playerSettingsRepositoryProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (PlayerSession) subComponent.playerSessionProvider.get(), (FlowPair) repositoryModule.flowPairProvider.get());

            case 26:
                // Takes both the PlayerController and the PlayerSession from the SubComponent. All
                // other dependencies, including the raw Map and the ProfileState, come from the
                // RepositoryModule.
                return new PlayerViewModel3((PlayerSettingsRepository) repositoryModule.playerSettingsRepositoryProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (PlayerController) subComponent.playerControllerProvider.get(), (PlayerSession) subComponent.playerSessionProvider.get(), (PlayerOptionsStore) repositoryModule.playerOptionsStoreProvider.get(), (Map) repositoryModule.mapProvider.get(), (EventChannelHolder) repositoryModule.eventChannelHolderProvider.get(), (FlowPair) repositoryModule.flowPairProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (ProfileState) repositoryModule.profileStateProvider.get());

            case 27:
                // The widest construction in the switch. It draws on all three modules: the
                // SubComponent's player session, controller and callbacks; the ScopeModule's
                // stateHandle, passed as is; and a createScope() call made during argument
                // evaluation, after the EventChannelHolder through the Map have been fetched.
                // createScope() therefore runs once per PlayerViewModel built, and
                // audioManagerProvider, audioFocusControllerProvider, pipHelperProvider and the
                // two cast providers are read only here.
                return new PlayerViewModel((PlayerSession) subComponent.playerSessionProvider.get(), (PlayerController) subComponent.playerControllerProvider.get(), (PlayerSettingsRepository) repositoryModule.playerSettingsRepositoryProvider.get(), (DownloadSettingsStorage) repositoryModule.downloadSettingsStorageProvider.get(), (ContentRepository3) repositoryModule.contentRepository3Provider.get(), (WatchProgressRepository) repositoryModule.watchProgressRepositoryProvider.get(), (PlaybackStatsCollector) repositoryModule.playbackStatsCollectorProvider.get(), (AudioManager) repositoryModule.audioManagerProvider.get(), (AudioFocusController) repositoryModule.audioFocusControllerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (PlaybackController) repositoryModule.playbackControllerProvider.get(), (ChunkSource) repositoryModule.chunkSourceProvider.get(), (DownloadVideoRepository) repositoryModule.downloadVideoRepositoryProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (SuspendDataSource) repositoryModule.suspendDataSourceProvider.get(), (PipHelper) repositoryModule.pipHelperProvider.get(), (SessionState2) repositoryModule.sessionStateProvider.get(), scopeModule.stateHandle, (EventChannelHolder) repositoryModule.eventChannelHolderProvider.get(), (FlowPair) repositoryModule.flowPairProvider.get(), (PlayerOptionsStore) repositoryModule.playerOptionsStoreProvider.get(), (CastDeviceScanner) repositoryModule.castDeviceScannerProvider.get(), (CastMediaController) repositoryModule.castMediaControllerProvider.get(), (Map) repositoryModule.mapProvider.get(), scopeModule.createScope(), (PlayerCallbacks) subComponent.playerCallbacksProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 28:
                // Uses scopeModule.stateHandle directly, as case 27 does, plus the
                // RemoteConfigRepository. remoteConfigRepositoryProvider is read only here.
                return new RemoteConfigViewModel(scopeModule.stateHandle, (RemoteConfigRepository) repositoryModule.remoteConfigRepositoryProvider.get());

            case 29:
                // Thirteen dependencies, with the AnalyticsSender from analyticsSenderProvider3.
                // paywallRepositoryProvider and eventRepositoryProvider are read only in this
                // case; paymentRequestStoreProvider is also read by id 55.
                return new PaywallViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (PaymentRequestStore) repositoryModule.paymentRequestStoreProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringMessenger) repositoryModule.stringMessengerProvider.get(), (ContentRepository3) repositoryModule.contentRepository3Provider.get(), (BillingRepository) repositoryModule.billingRepositoryProvider.get(), (PaywallRepository) repositoryModule.paywallRepositoryProvider.get(), (PlaybackController) repositoryModule.playbackControllerProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (EventRepository) repositoryModule.eventRepositoryProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider3.get());

            case 30:
                // Eight dependencies, with the AnalyticsSender from analyticsSenderProvider3, as
                // in ids 23, 29, 92 and 95.
                return new CodeTimerViewModel((ViewStateHandler) repositoryModule.viewStateHandlerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (FlagStoreDelegate) repositoryModule.flagStoreDelegateProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider3.get());

            case 31:
                return new PlaybackSessionViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (PlaybackSessionController) repositoryModule.playbackSessionControllerProvider.get(), (ProfileState) repositoryModule.profileStateProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get());

            case 32:
                // Takes just the AnalyticsTracker and the StringResolver.
                return new ErrorLoggingViewModel((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get());

            case 33:
                // Two arguments come from the accessor methods getShowcasesRepository() and
                // getSearchRepository() rather than provider fields, so they need no cast. They
                // are called first and last, matching their argument positions.
                return new SearchScreenActions(repositoryModule.getShowcasesRepository(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), repositoryModule.getSearchRepository());

            case 34:
                return new AccountViewModel((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (StringMessenger) repositoryModule.stringMessengerProvider.get(), (BillingRepository) repositoryModule.billingRepositoryProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 35:
                return new AuthViewModel2((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (LoginRepository) repositoryModule.loginRepositoryProvider.get());

            case 36:
                // The only case besides id 50 that takes its AnalyticsSender from
                // analyticsSenderProvider4.
                return new AccountSettingsViewModel((AccountManager) repositoryModule.accountManagerProvider.get(), (AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider4.get());

            case 37:
                return new RouterViewModel((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 38:
                return new ScreenViewModel5((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (AuthRepository) repositoryModule.authRepositoryProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get());

            case 39:
                return new ProfilesViewModel((AccountManager) repositoryModule.accountManagerProvider.get(), (AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 40:
                // Uses analyticsSenderProvider5, which is shared only with id 41, and
                // devicesRepositoryProvider, which is also shared with 41.
                return new DevicesViewModel((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (DevicesRepository) repositoryModule.devicesRepositoryProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider5.get());

            case 41:
                return new CatalogViewModel2((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (DeviceInfo2) repositoryModule.deviceInfoProvider.get(), (DevicesRepository) repositoryModule.devicesRepositoryProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider5.get());

            case 42:
                // Reads downloadSettingsStorageProvider, which is shared with id 27, and
                // chunkSourceProvider, which is shared with ids 16, 27 and 96.
                return new SettingsViewModel2((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (DownloadSettingsStorage) repositoryModule.downloadSettingsStorageProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (ChunkSource) repositoryModule.chunkSourceProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 43:
                // The FaqLegalContactsSource from faqLegalContactsSourceProvider also goes to ids
                // 45 and 46.
                return new ContentStateViewModel((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (StringMessenger) repositoryModule.stringMessengerProvider.get(), (FaqLegalContactsSource) repositoryModule.faqLegalContactsSourceProvider.get());

            case 44:
                // A new SupportInfoBuilder is constructed inline as the last argument, so each
                // built object gets its own builder instead of one from a provider.
                // contentResolverProvider supplies the Android ContentResolver and is read only
                // here.
                return new HelpSupportViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (DeviceInfo2) repositoryModule.deviceInfoProvider.get(), (ContentRepository) repositoryModule.contentRepositoryProvider.get(), (PlatformInfoReporter) repositoryModule.platformInfoReporterProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (ContentResolver) repositoryModule.contentResolverProvider.get(), (BaseUrlHolder) repositoryModule.baseUrlHolderProvider.get(), new SupportInfoBuilder());

            case 45:
                return new TimerViewModel((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (StringMessenger) repositoryModule.stringMessengerProvider.get(), (FaqLegalContactsSource) repositoryModule.faqLegalContactsSourceProvider.get(), (PlatformInfoReporter) repositoryModule.platformInfoReporterProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 46:
                return new PinEntryViewModel((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (FaqLegalContactsSource) repositoryModule.faqLegalContactsSourceProvider.get());

            case 47:
                // Needs only the AdPlayerRouter.
                return new StateHolder3((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get());

            case 48:
                return new ScreenViewModel2((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (FlagStoreDelegate) repositoryModule.flagStoreDelegateProvider.get(), (PinCodeRepository) repositoryModule.pinCodeRepositoryProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (ParentalControlSettings) repositoryModule.parentalControlSettingsProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider.get());

            case 49:
                // Ten dependencies, with parentalControlSettingsProvider shared with id 48 and the
                // AnalyticsSender from the unnumbered analyticsSenderProvider.
                return new ScreenViewModel((StringResolver) repositoryModule.stringResolverProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (ParentalControlSettings) repositoryModule.parentalControlSettingsProvider.get(), (ParentControlRepository) repositoryModule.parentControlRepositoryProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (PinCodeRepository) repositoryModule.pinCodeRepositoryProvider.get(), (FlagStoreDelegate) repositoryModule.flagStoreDelegateProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider.get());

            case 50:
                return new SettingsProfileViewModel((AccountManager) repositoryModule.accountManagerProvider.get(), (AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider4.get());

            case 51:
                return new ItemsViewModel((AccountManager) repositoryModule.accountManagerProvider.get(), (AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 52:
                // Ids 52 and 53 pass the same six providers in the same order and differ only in
                // the class constructed.
                return new PlaybackViewModel((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (BillingRepository) repositoryModule.billingRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (ContentRepository) repositoryModule.contentRepositoryProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 53:
                return new SkeletonViewModel((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (BillingRepository) repositoryModule.billingRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (ContentRepository) repositoryModule.contentRepositoryProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 54:
                // Five dependencies; the BillingRepository and the StringMessenger come first and
                // fourth, after the router and the resolver.
                return new SubscriptionViewModel((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (BillingRepository) repositoryModule.billingRepositoryProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (StringMessenger) repositoryModule.stringMessengerProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 55:
                // Reads tariffRepositoryProvider, which is shared only with id 92.
                return new ContentViewModel3((AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (BillingRepository) repositoryModule.billingRepositoryProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (PaymentRequestStore) repositoryModule.paymentRequestStoreProvider.get(), (TariffRepository) repositoryModule.tariffRepositoryProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 56:
                // Reads providerHolderProvider, as id 16 does; these are the only two cases that
                // use it.
                return new ScreenTimeViewModel((AccountManager) repositoryModule.accountManagerProvider.get(), (AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (DeviceInfo2) repositoryModule.deviceInfoProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (ProviderHolder4) repositoryModule.providerHolderProvider.get());

            case 57:
                // Nine dependencies, including timedRequestHandlerProvider, which is also read by
                // ids 84, 88, 90 and 93.
                return new ChannelPlaybackViewModel((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (StringMessenger) repositoryModule.stringMessengerProvider.get(), (TimedRequestHandler) repositoryModule.timedRequestHandlerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (PlaybackController) repositoryModule.playbackControllerProvider.get(), (ViewStateHandler) repositoryModule.viewStateHandlerProvider.get(), (ProfileState) repositoryModule.profileStateProvider.get());

            case 58:
                // Ids 58 and 91 both take only a ProfileRepository.
                return new ProfileViewModel((ProfileRepository) repositoryModule.profileRepositoryProvider.get());

            case 59:
                // Ids 59 through 63 each take only the ShowcaseRepository, so they differ solely
                // in the class built.
                return new ErrorStateViewModel((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get());

            case 60:
                return new TariffListViewModel((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get());

            case 61:
                return new UnsubscribeTarget((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get());

            case 62:
                return new MutableUiState((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get());

            case 63:
                return new PaymentViewModel((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get());

            case 64:
                // Reads experienceRepositoryProvider, which is shared only with id 98.
                return new StateViewModel2((ProfileRepository) repositoryModule.profileRepositoryProvider.get(), (ExperienceRepository) repositoryModule.experienceRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (PlaybackController) repositoryModule.playbackControllerProvider.get());

            case 65:
                return new UnsubscribeTarget2((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (ProfileRepository) repositoryModule.profileRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 66:
                return new FavouritesViewModel((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get());

            case 67:
                return new ContentTypeViewModel((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get());

            case 68:
                return new ChannelListState((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 69:
                // Ids 69 to 78 and 80 mostly take an AnalyticsTracker followed by a TabNavigator.
                // The exceptions are 72, which adds a ViewModelSource in the middle, and 75, which
                // takes a PlaybackController first instead of the navigator.
                return new ShowcaseCatalogueRequest((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 70:
                return new NotificationsViewModel((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 71:
                return new ActionItem((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 72:
                return new ScreenStateHolder((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (ViewModelSource) repositoryModule.viewModelSourceProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 73:
                return new ChildViewModel((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 74:
                return new ItemClickHandler3((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 75:
                return new EventRouter((PlaybackController) repositoryModule.playbackControllerProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get());

            case 76:
                return new ParentalSettingsViewModel((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 77:
                return new ItemClickHandler2((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 78:
                return new SectionViewModel((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 79:
                // Unlike its neighbours, this case passes the TabNavigator before the
                // AnalyticsTracker and adds a BaseUrlHolder.
                return new WebPageViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (BaseUrlHolder) repositoryModule.baseUrlHolderProvider.get());

            case 80:
                return new BannerViewModel((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 81:
                return new FeedHolder((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 82:
                return new SettingsViewModel((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 83:
                // The only case whose sole dependency is a StringMessenger.
                return new ContentViewModel2((StringMessenger) repositoryModule.stringMessengerProvider.get());

            case 84: {
                // The locals force this get() order: navigator, playback controller, timed request
                // handler, string resolver, then view state handler and profile state. That
                // differs from the constructor order, which starts with the ViewStateHandler.
                TabNavigator tabNavigator = (TabNavigator) repositoryModule.tabNavigatorProvider.get();
                PlaybackController playbackController = (PlaybackController) repositoryModule.playbackControllerProvider.get();
                TimedRequestHandler timedRequestHandler = (TimedRequestHandler) repositoryModule.timedRequestHandlerProvider.get();
                StringResolver stringResolver = (StringResolver) repositoryModule.stringResolverProvider.get();
                return new ChannelScheduleViewModel((ViewStateHandler) repositoryModule.viewStateHandlerProvider.get(), timedRequestHandler, tabNavigator, playbackController, stringResolver, (ProfileState) repositoryModule.profileStateProvider.get());
            }

            case 85:
                return new ScreenViewModel4((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get());

            case 86:
                return new StateViewModel3((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (BaseUrlHolder) repositoryModule.baseUrlHolderProvider.get());

            case 87:
                return new PlayerStateViewModel((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get());

            case 88:
                // Twelve dependencies, reading recommendationRepositoryProvider,
                // channelScheduleRepositoryProvider and bookmarkRepositoryProvider; the same three
                // are read by id 93.
                return new EventViewModel((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (PlaybackController) repositoryModule.playbackControllerProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (TimedRequestHandler) repositoryModule.timedRequestHandlerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (RecommendationRepository) repositoryModule.recommendationRepositoryProvider.get(), (ChannelScheduleRepository) repositoryModule.channelScheduleRepositoryProvider.get(), (ViewStateHandler) repositoryModule.viewStateHandlerProvider.get(), (ContentRepository) repositoryModule.contentRepositoryProvider.get(), (ProfileState) repositoryModule.profileStateProvider.get(), (BookmarkRepository) repositoryModule.bookmarkRepositoryProvider.get());

            case 89:
                return new TvHomeState((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get());

            case 90: {
                // The locals make timedRequestHandlerProvider and stringResolverProvider run
                // before viewStateHandlerProvider, although the ViewStateHandler is passed first.
                TimedRequestHandler timedRequestHandler = (TimedRequestHandler) repositoryModule.timedRequestHandlerProvider.get();
                StringResolver stringResolver = (StringResolver) repositoryModule.stringResolverProvider.get();
                return new TvProgramViewModel((ViewStateHandler) repositoryModule.viewStateHandlerProvider.get(), timedRequestHandler, (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (PlaybackController) repositoryModule.playbackControllerProvider.get(), stringResolver, (ProfileState) repositoryModule.profileStateProvider.get());
            }

            case 91:
                return new ListHolder((ProfileRepository) repositoryModule.profileRepositoryProvider.get());

            case 92:
                // Seventeen dependencies. ratingRepositoryProvider, adsConfigProvider and
                // errorReporterProvider appear only here, and the AnalyticsSender comes from
                // analyticsSenderProvider3.
                return new ErrorViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (FlagStoreDelegate) repositoryModule.flagStoreDelegateProvider.get(), (ContentRepository) repositoryModule.contentRepositoryProvider.get(), (BillingRepository) repositoryModule.billingRepositoryProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (RatingRepository) repositoryModule.ratingRepositoryProvider.get(), (AdsConfig) repositoryModule.adsConfigProvider.get(), (TariffRepository) repositoryModule.tariffRepositoryProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (MovieNavigator) repositoryModule.movieNavigatorProvider.get(), (PlaybackSessionController) repositoryModule.playbackSessionControllerProvider.get(), (ViewModelSource) repositoryModule.viewModelSourceProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider3.get(), (SessionState2) repositoryModule.sessionStateProvider.get(), (ErrorReporter) repositoryModule.errorReporterProvider.get());

            case 93:
                return new PlayerViewModel2((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (PlaybackController) repositoryModule.playbackControllerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (RecommendationRepository) repositoryModule.recommendationRepositoryProvider.get(), (TimedRequestHandler) repositoryModule.timedRequestHandlerProvider.get(), (ChannelScheduleRepository) repositoryModule.channelScheduleRepositoryProvider.get(), (ProfileState) repositoryModule.profileStateProvider.get(), (BookmarkRepository) repositoryModule.bookmarkRepositoryProvider.get());

            case 94:
                return new AgeGateViewModel((TabNavigator) repositoryModule.tabNavigatorProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get());

            case 95:
                // Fourteen dependencies. smsCodeRepositoryProvider is read only here, and
                // authRepositoryProvider is shared with id 38.
                return new AuthViewModel((AuthRepository) repositoryModule.authRepositoryProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (AdPlayerRouter) repositoryModule.adPlayerRouterProvider.get(), (ViewStateHandler) repositoryModule.viewStateHandlerProvider.get(), (BillingRepository) repositoryModule.billingRepositoryProvider.get(), (SmsCodeRepository) repositoryModule.smsCodeRepositoryProvider.get(), (ContentRepository3) repositoryModule.contentRepository3Provider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (SuspendDataSource) repositoryModule.suspendDataSourceProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider3.get(), (FlagStoreDelegate) repositoryModule.flagStoreDelegateProvider.get());

            case 96:
                // Thirteen dependencies, reading storageInfoSourceProvider only here and
                // downloadRepositoryProvider as id 17 does. The AnalyticsSender comes from
                // analyticsSenderProvider2.
                return new WatchDownloadViewModel((AccountManager) repositoryModule.accountManagerProvider.get(), (DownloadRepository) repositoryModule.downloadRepositoryProvider.get(), (DownloadVideoRepository) repositoryModule.downloadVideoRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (ChunkSource) repositoryModule.chunkSourceProvider.get(), (PlaybackController) repositoryModule.playbackControllerProvider.get(), (WatchHistoryRepository) repositoryModule.watchHistoryRepositoryProvider.get(), (StorageInfoSource) repositoryModule.storageInfoSourceProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider2.get(), (ProfileState) repositoryModule.profileStateProvider.get());

            case 97:
                // continueWatchingRepositoryProvider is read only here.
                // watchHistoryRepositoryProvider is shared with ids 96, 98, 99 and 100.
                return new WatchingViewModel2((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (ContinueWatchingRepository) repositoryModule.continueWatchingRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (WatchHistoryRepository) repositoryModule.watchHistoryRepositoryProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider2.get(), (ProfileState) repositoryModule.profileStateProvider.get());

            case 98:
                return new EpisodeListViewModel((AccountManager) repositoryModule.accountManagerProvider.get(), (ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (ExperienceRepository) repositoryModule.experienceRepositoryProvider.get(), (PlaybackController) repositoryModule.playbackControllerProvider.get(), (ContentRepository3) repositoryModule.contentRepository3Provider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (WatchHistoryRepository) repositoryModule.watchHistoryRepositoryProvider.get(), (HistoryRepository) repositoryModule.historyRepositoryProvider.get(), (AnalyticsSender) repositoryModule.analyticsSenderProvider2.get(), (ProfileState) repositoryModule.profileStateProvider.get());

            case 99:
                // The last id handled by createInstance; any higher id reaching this method falls
                // through to the default branch.
                return new SubControlViewModel((ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (BillingRepository) repositoryModule.billingRepositoryProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (ContentRepository) repositoryModule.contentRepositoryProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (WatchHistoryRepository) repositoryModule.watchHistoryRepositoryProvider.get());

            default:
                // Reached for any id this switch does not list. Through get() that means -99 to
                // -1; through a direct call it also covers 100 and above. The boxed id becomes the
                // error's detail message.
                throw new AssertionError(id);
        }
    }

    @Override
    public final Object get() {
        // Overrides eob's get(); this is the entry point that covers all 111 ids, ranging over
        // createInstance and the inline switch.
        int id = this.providerId;
        // ids 0..99 are built in createInstance, 100..110 here
        int hundreds = id / 100;
        if (hundreds != 0) {
            // Any hundreds value other than 0 or 1 has no handler, so it fails here before any
            // provider is touched.
            if (hundreds != 1) {
                throw new AssertionError(id);
            }
            // Within the 100 to 199 band only 100 to 110 are listed; 111 to 199 reach the default
            // branch below.
            switch (id) {
                case 100:
                    RepositoryModule repositoryModule = this.appComponent;
                    // Id 100 is built here rather than in createInstance, so calling
                    // createInstance with 100 throws instead. cataloguePageResolverProvider is
                    // read only in this case.
                    return new WatchingViewModel((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (StringResolver) repositoryModule.stringResolverProvider.get(), (WatchHistoryRepository) repositoryModule.watchHistoryRepositoryProvider.get(), (CataloguePageResolver) repositoryModule.cataloguePageResolverProvider.get());

                case 101:
                    // Ids 101 to 110 each wrap this provider instance in a Factory object instead
                    // of building one directly; the factory receives the same modules and id
                    // through the public fields. get() returns Object, so these results are not
                    // held to p5g, the return type of createInstance.
                    return new Factory101(this);
                case 102:
                    return new Factory102(this);
                case 103:
                    return new Factory103(this);
                case 104:
                    return new Factory104(this);
                case 105:
                    return new Factory105(this);
                case 106:
                    return new Factory106(this);
                case 107:
                    return new Factory107(this);
                case 108:
                    return new Factory108(this);
                case 109:
                    return new Factory109(this);
                case 110:
                    return new Factory110(this);
                default:
                    // Covers 111 to 199, the part of the 100 band that has no case.
                    throw new AssertionError(id);
            }
        }
        // Only hundreds equal to 0 reaches this line, which means ids -99 to 99. createInstance
        // builds the object for 0 to 99 and throws for the negative ones.
        return createInstance();
    }
}
