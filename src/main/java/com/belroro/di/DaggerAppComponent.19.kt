package com.belroro.di

import androidx.lifecycle.ViewModel
import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel_Factory
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.showcases.feature.ShowcaseFeatureIndicatorViewModel
import com.belroro.compose.showcases.feature.ShowcaseFeatureIndicatorViewModel_Factory
import com.belroro.compose.showcases.feature.ShowcaseFeatureViewModel
import com.belroro.compose.showcases.lineitems.broadcast_category.ShowcaseLineItemBroadcastCategoryViewModel
import com.belroro.compose.showcases.lineitems.editors.ShowcaseLineItemEditorsViewModel
import com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenreViewModel
import com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTvViewModel
import com.belroro.compose.showcases.lineitems.promo.episodes.ShowcaseLineItemEpisodeViewModel
import com.belroro.compose.showcases.lineitems.promo.seasons.ShowcaseLineItemSeasonsViewModel
import com.belroro.compose.showcases.lines.broadcast_category.ShowcaseLineBroadcastCategoryViewModel
import com.belroro.compose.showcases.lines.editors.ShowcaseLineEditorsViewModel
import com.belroro.compose.showcases.lines.genres.ShowcaseLineGenresViewModel
import com.belroro.compose.showcases.lines.govtv.ShowcaseLineGovTvViewModel
import com.belroro.compose.showcases.lines.promo.editors.ShowcaseLinePromoEditorsViewModel
import com.belroro.compose.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodesViewModel
import com.belroro.compose.showcases.lines.promo.external.ShowcaseLinePromoExternalViewModel
import com.belroro.compose.showcases.lines.promo.playback.ShowcaseLinePromoPlaybackViewModel
import com.belroro.compose.showcases.lines.promo.product.ShowcaseLinePromoProductViewModel
import com.belroro.compose.showcases.lines.promo.seasons.ShowcaseLinePromoSeasonsViewModel
import com.belroro.compose.showcases.lines.promo.subject.ShowcaseLinePromoSubjectViewModel
import com.belroro.compose.splash.SplashFragment
import com.belroro.compose.splash.SplashViewModel
import com.belroro.compose.splash.SplashViewModel_Factory
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.dialogs.DialogResolver
import com.belroro.lists.general.lines.GeneralVideoAdapter
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.general.GeneralFragment
import com.belroro.mvvm.general.GeneralFragmentModule_Companion_ProvideLinesAdapterFactory
import com.belroro.mvvm.general.GeneralViewModel
import com.belroro.mvvm.general.GeneralViewModel_Factory
import com.belroro.mvvm.main.MainActivity
import com.belroro.mvvm.main.MainViewModel
import com.belroro.mvvm.main.MainViewModel_Factory
import com.belroro.repositories.advert.AdvertisingRepository
import com.belroro.repositories.appupdate.AppUpdateRepository
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.services.RestoreDownloadService
import com.belroro.utils.AppLauncher
import com.belroro.utils.AppsFlyerHelper
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.DeepLinkEvent
import com.belroro.utils.DownloadHelper
import com.belroro.utils.MigrationDownloads
import com.belroro.utils.NetworkState
import com.belroro.utils.PermissionsHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.PlaybackChangeConsumer
import com.belroro.utils.PlaybackChangeProducer
import com.belroro.utils.ResourceReader
import com.belroro.utils.RootedDeviceHelper
import com.belroro.utils.SafeModeHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.p2.a_2
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Provider

// Generated component: subcomponent implementations that inject the general and splash fragments,
// the main activity and the download restore service, plus the geo error dialog factory.
@DaggerGenerated
class DaggerAppComponent {

  /**
   * Subcomponent for one GeneralFragment. The fragment passed here is captured at construction, so
   * each subcomponent instance serves the fragment it was created for. The class is
   * unchecked-suppressed because every ViewModel factory is widened to Provider<ViewModel> to fit
   * one map.
   */
  @Suppress("UNCHECKED_CAST")
  class GeneralFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl,
    fragment: GeneralFragment
  ) : BuilderModule_BindGeneralFragment.GeneralFragmentSubcomponent {
    /**
     * Local to this subcomponent rather than taken from appComponent, because its dependency list
     * is specific to GeneralViewModel. It is the only entry in the maps below that does not come
     * from appComponent or a static create().
     */
    val generalViewModelFactory: GeneralViewModel_Factory

    /**
     * Wraps the 31-entry provider map built in init. It is used only to build the lines adapter,
     * not assigned to the fragment.
     */
    val viewModelFactory: ViewModelFactory_Factory

    /**
     * Scoped with DoubleCheck, so repeated get() calls on this subcomponent return the same
     * adapter.
     */
    val generalVideoAdapterProvider:
            Provider<GeneralVideoAdapter>

    /**
     * Order matters here because the vals are assigned top to bottom. generalViewModelFactory must
     * exist before it is put into the map, and viewModelFactory before the adapter provider that
     * consumes it.
     */
    init {
      // Providers are copied out of appComponent once here. Whether each get() yields a shared or
      // a fresh object depends on how appComponent bound them.
      val showCasesRepository: Provider<ShowCasesRepository> = appComponent.showCasesRepository
      val mainRouter: Provider<MainRouter> = appComponent.mainRouter
      val playBackHelper: Provider<PlayBackHelper> = appComponent.playBackHelper
      val favoritesRepository: Provider<FavoritesRepository> = appComponent.favoritesRepository
      val playbackChangeConsumer: Provider<PlaybackChangeConsumer> = appComponent.playbackChangeConsumer
      val accountManager: Provider<AccountManager> = appComponent.accountManager
      val appLauncher: Provider<AppLauncher> = appComponent.appLauncher
      val resourceReader: Provider<ResourceReader> = appComponent.resourceReader
      val dialogResolver: Provider<DialogResolver> = appComponent.dialogResolver
      val unleashRepository: Provider<UnleashRepository> = appComponent.unleashRepository
      val billingRepository: Provider<BillingRepository> = appComponent.billingRepository
      val settingsRepository: Provider<SettingsRepository> = appComponent.settingsRepository
      val contentRepository: Provider<ContentRepository> = appComponent.contentRepository
      val experienceRepository: Provider<ExperienceRepository> = appComponent.experienceRepository
      val currentActivityHelper: Provider<CurrentActivityHelper> = appComponent.currentActivityHelper
      val deviceRepository: Provider<DeviceRepository> = appComponent.deviceRepository
      val safeModeHelper: Provider<SafeModeHelper> = appComponent.safeModeHelper
      val permissionsHelper: Provider<PermissionsHelper> = appComponent.permissionsHelper
      val analyticsHelper: Provider<AnalyticsHelper> = appComponent.analyticsHelper
      // Argument order must match the GeneralViewModel_Factory constructor parameter by parameter.
      // Several types sit next to each other, so a swap only compiles when the types differ.
      generalViewModelFactory = GeneralViewModel_Factory(
        showCasesRepository, mainRouter, playBackHelper, favoritesRepository, playbackChangeConsumer,
        accountManager, appLauncher, resourceReader, dialogResolver, unleashRepository, billingRepository,
        settingsRepository, contentRepository, experienceRepository, currentActivityHelper, deviceRepository,
        safeModeHelper, permissionsHelper, analyticsHelper
      )
      // Expected size 31 matches the puts that follow: 28 app-level factories, 2 static create()
      // factories and generalViewModelFactory. Adding a key without changing this number only
      // costs a resize.
      val builder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(31)
      // The cast widens each typed factory to Provider<ViewModel> so all 31 fit one map type. It
      // is unchecked, which the class-level suppression covers.
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
      builder.put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory as Provider<ViewModel>)
      // This ViewModel factory takes no dependencies, so it comes from a static create() instead
      // of an appComponent field. The same applies to ShowcaseFeatureIndicatorViewModel below.
      builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseFeatureIndicatorViewModel::class.java, ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>)
      // The one key whose provider is local to this subcomponent. Any other fragment's map lacks
      // GeneralViewModel.
      builder.put(GeneralViewModel::class.java, generalViewModelFactory as Provider<ViewModel>)
      val factory = builder.build()
      viewModelFactory = ViewModelFactory_Factory(factory)
      // Wraps the fragment captured at construction as a provider. The adapter factory below
      // receives this fragment, not the one later passed to inject().
      val fragmentInstance = InstanceFactory.create(fragment)
      // DoubleCheck defers creating the adapter until the first get() and then caches it. Because
      // of this, the fragment and viewModelFactory it depends on are read only once per
      // subcomponent.
      generalVideoAdapterProvider = DoubleCheck.provider(
        GeneralFragmentModule_Companion_ProvideLinesAdapterFactory(viewModelFactory, fragmentInstance)
      )
    }

    /**
     * Fills the fragment's injected fields. The ViewModel map is rebuilt on every call instead of
     * reusing the MapProviderFactory from init, so the fragment gets a ViewModelFactory instance
     * separate from the one the adapter holds.
     */
    override fun inject(fragment: GeneralFragment) {
      val appComponent = this.appComponent
      // Set first so nested injection through the fragment's androidInjector sees the app-wide
      // dispatcher.
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      // Values are typed Any here and cast to the provider map type when the ViewModelFactory is
      // created. Expected size 31 is a capacity hint, not a limit.
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
      // GeneralViewModel resolves through this subcomponent's own factory. Other keys share
      // appComponent's factories.
      builder.put(GeneralViewModel::class.java, generalViewModelFactory)
      // Guava's buildOrThrow throws IllegalArgumentException on a duplicate key. A class
      // registered twice fails at injection time, not at compile time.
      val map = builder.buildOrThrow()
      // Unchecked cast from the Any-valued map. It holds only because every value put above is a
      // ViewModel provider.
      fragment.viewModelFactory = ViewModelFactory(map as Map<Class<out ViewModel>, Provider<ViewModel>>)
      // Returns the single cached adapter, so injecting the same fragment twice through this
      // subcomponent does not create a second adapter.
      fragment.linesAdapter = generalVideoAdapterProvider.get()
      // Resolved at injection time. Whether it is shared with other screens depends on
      // appComponent's binding.
      fragment.permissionsHelper = appComponent.permissionsHelper.get()
    }
  }

  /**
   * Subcomponent for SplashFragment. It keeps no reference to the fragment instance, since nothing
   * here is built from it.
   */
  @Suppress("UNCHECKED_CAST")
  class SplashFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindSplashFragment.SplashFragmentSubcomponent {
    /**
     * Local factory for SplashViewModel. Like GeneralViewModel in the general subcomponent, it is
     * the one map key not shared through appComponent.
     */
    val splashViewModelFactory: SplashViewModel_Factory

    /**
     * Arguments are collected in the order SplashViewModel_Factory's constructor declares them.
     * Reordering same-typed neighbours would compile but inject the wrong objects.
     */
    init {
      val mainRouter: Provider<MainRouter> = appComponent.mainRouter
      val settingsRepository: Provider<SettingsRepository> = appComponent.settingsRepository
      val commonRepository: Provider<CommonRepository> = appComponent.commonRepository
      val billingRepository: Provider<BillingRepository> = appComponent.billingRepository
      val accountManager: Provider<AccountManager> = appComponent.accountManager
      val showCasesRepository: Provider<ShowCasesRepository> = appComponent.showCasesRepository
      val rootedDeviceHelper: Provider<RootedDeviceHelper> = appComponent.rootedDeviceHelper
      val advertisingRepository: Provider<AdvertisingRepository> = appComponent.advertisingRepository
      val unleashRepository: Provider<UnleashRepository> = appComponent.unleashRepository
      val appUpdateRepository: Provider<AppUpdateRepository> = appComponent.appUpdateRepository
      val dialogResolver: Provider<DialogResolver> = appComponent.dialogResolver
      val resourceReader: Provider<ResourceReader> = appComponent.resourceReader
      val settingsRouter: Provider<SettingsRouter> = appComponent.settingsRouter
      splashViewModelFactory = SplashViewModel_Factory(
        mainRouter, settingsRepository, commonRepository, billingRepository, accountManager,
        showCasesRepository, rootedDeviceHelper, advertisingRepository, unleashRepository,
        appUpdateRepository, dialogResolver, resourceReader, settingsRouter
      )
    }

    /**
     * Same shared map as the other screens, with SplashViewModel as the screen-specific final key.
     * The map is rebuilt per call and duplicates make buildOrThrow throw.
     */
    override fun inject(fragment: SplashFragment) {
      val appComponent = this.appComponent
      // Assigned before the ViewModel map so the fragment's own androidInjector is ready for any
      // nested injection.
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
      // The only key differing from the GeneralFragment and MainActivity maps. Asking this factory
      // for GeneralViewModel or MainViewModel has no provider in this map.
      builder.put(SplashViewModel::class.java, splashViewModelFactory)
      val map = builder.buildOrThrow()
      // Unchecked cast is valid only while every value added above is a ViewModel provider.
      fragment.viewModelFactory = ViewModelFactory(map as Map<Class<out ViewModel>, Provider<ViewModel>>)
    }
  }

  /**
   * Subcomponent for MainActivity. It holds only appComponent, and the activity itself is not
   * captured.
   */
  @Suppress("UNCHECKED_CAST")
  class MainActivitySubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * Local factory for MainViewModel, added as the screen-specific key of the activity's map.
     */
    val mainViewModelFactory: MainViewModel_Factory

    /**
     * Seventeen providers, passed in MainViewModel_Factory's constructor order. Keep this list and
     * that signature in step.
     */
    init {
      val mainRouter: Provider<MainRouter> = appComponent.mainRouter
      val deviceRepository: Provider<DeviceRepository> = appComponent.deviceRepository
      val networkState: Provider<NetworkState> = appComponent.networkState
      val accountManager: Provider<AccountManager> = appComponent.accountManager
      val dialogResolver: Provider<DialogResolver> = appComponent.dialogResolver
      val downloadHelper: Provider<DownloadHelper> = appComponent.downloadHelper
      val downloadRepository: Provider<DownloadRepository> = appComponent.downloadRepository
      val playbackChangeProducer: Provider<PlaybackChangeProducer> = appComponent.playbackChangeProducer
      val deepLinkEvent: Provider<DeepLinkEvent> = appComponent.deepLinkEvent
      val appsFlyerHelper: Provider<AppsFlyerHelper> = appComponent.appsFlyerHelper
      val settingsRepository: Provider<SettingsRepository> = appComponent.settingsRepository
      val migrationDownloads: Provider<MigrationDownloads> = appComponent.migrationDownloads
      val settingsRouter: Provider<SettingsRouter> = appComponent.settingsRouter
      val resourceReader: Provider<ResourceReader> = appComponent.resourceReader
      val analyticsHelper: Provider<AnalyticsHelper> = appComponent.analyticsHelper
      val currentActivityHelper: Provider<CurrentActivityHelper> = appComponent.currentActivityHelper
      val catalogueScreensResolver: Provider<CatalogueScreensResolver> = appComponent.catalogueScreensResolver
      mainViewModelFactory = MainViewModel_Factory(
        mainRouter, deviceRepository, networkState, accountManager, dialogResolver, downloadHelper,
        downloadRepository, playbackChangeProducer, deepLinkEvent, appsFlyerHelper, settingsRepository,
        migrationDownloads, settingsRouter, resourceReader, analyticsHelper, currentActivityHelper,
        catalogueScreensResolver
      )
    }

    /**
     * Injects the activity's androidInjector and a ViewModelFactory built from a fresh map on each
     * call.
     */
    override fun inject(activity: MainActivity) {
      val appComponent = this.appComponent
      // Set before the factory so fragments hosted by the activity can inject through it.
      activity.androidInjector = appComponent.dispatchingAndroidInjector()
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
      // The only activity-specific key. Other entries are the app-level factories shared with the
      // fragment subcomponents.
      builder.put(MainViewModel::class.java, mainViewModelFactory)
      val map = builder.buildOrThrow()
      activity.viewModelFactory = ViewModelFactory(map as Map<Class<out ViewModel>, Provider<ViewModel>>)
    }
  }

  /**
   * Subcomponent for RestoreDownloadService. It needs no ViewModel map, only two app-level
   * dependencies.
   */
  class RestoreDownloadServiceSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : ServiceBuilderModule_BindRestoreDownloadService.RestoreDownloadServiceSubcomponent {
    /**
     * Each call fetches both dependencies with get(). A second injection receives the same objects
     * only if appComponent scopes them.
     */
    override fun inject(service: RestoreDownloadService) {
      val appComponent = this.appComponent
      service.downloadRepository = appComponent.downloadRepository.get()
      service.downloadHelper = appComponent.downloadHelper.get()
    }
  }

  /**
   * Holds appComponent so the geo error dialog subcomponent it creates can resolve app-level
   * bindings. It keeps no dialog instance of its own.
   */
  class GeoErrorDialogFragmentSubcomponentFactory(
    val appComponent: AppComponentImpl
  ) : DialogBuilderModule_BindGeoErrorDialogFragment.GeoErrorDialogFragmentSubcomponent.Factory
}
