package com.belroro.di

import androidx.lifecycle.ViewModelProvider
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.errors.pbo.PboErrorFragment
import com.belroro.compose.errors.pbo.PboErrorViewModel
import com.belroro.compose.errors.pbo.PboErrorViewModel_Factory
import com.belroro.compose.errors.rooted_device.RootedDeviceFragment
import com.belroro.compose.errors.rooted_device.RootedDeviceViewModel
import com.belroro.compose.errors.rooted_device.RootedDeviceViewModel_Factory
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.onboarding.OnBoardingFragment
import com.belroro.compose.onboarding.OnBoardingViewModel
import com.belroro.compose.onboarding.OnBoardingViewModel_Factory
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.showcases.feature.ShowcaseFeatureIndicatorViewModel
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
import com.belroro.compose.video.collection.CollectionFragment
import com.belroro.compose.video.collection.CollectionViewModel
import com.belroro.compose.video.collection.CollectionViewModel_Factory
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.dialogs.DialogResolver
import com.belroro.lists.video.recommendation.VideoRecommendationAdapter
import com.belroro.lists.video.seasons.VideoEpisodeAdapter
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.video.seasons.VideoSeasonsFragment
import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel
import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel_Factory
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.DownloadHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.PlaybackChangeConsumer
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.p2.a_2
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

// Fragment subcomponents: each one injects its fragment with the android injector and a
// view model factory built from the shared view model map plus its own view model.
@DaggerGenerated
class DaggerAppComponent {

  /**
   * The RootedDeviceViewModel factory is built once per subcomponent instance, and every inject
   * call through that instance reuses it. Only the map around it is rebuilt on each call.
   */
  class RootedDeviceFragmentSubcomponentImpl(
    val appComponentImpl: AppComponentImpl,
  ) : BuilderModule_BindRootedDeviceFragment.RootedDeviceFragmentSubcomponent {
    val rootedDeviceViewModelFactory: RootedDeviceViewModel_Factory

    /**
     * Only provider references are copied out of the parent component, so its fields must already
     * be set when this subcomponent is constructed. No analytics or resource object is created
     * here; the generated factory asks its providers when a view model is requested.
     */
    init {
      val analyticsHelper: Provider<AnalyticsHelper> = appComponentImpl.analyticsHelper
      val resourceReader: Provider<ResourceReader> = appComponentImpl.resourceReader
      rootedDeviceViewModelFactory = RootedDeviceViewModel_Factory(analyticsHelper, resourceReader)
    }

    /**
     * Each call builds a new map and a new ViewModelFactory. Only the providers taken from the
     * parent component, and this subcomponent's own factory, carry over between calls.
     */
    override fun inject(fragment: RootedDeviceFragment) {
      val appComponentImpl = this.appComponentImpl
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      // 31 is only a sizing hint for the builder. It does not cap the map, and more entries still
      // work because the builder grows. The explicit puts below account for 27 of them.
      val builder: ImmutableMap.Builder<Class<*>, Provider<*>> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      // These calls receive the builder itself, so any entries they register are also subject to
      // the duplicate-key check in buildOrThrow.
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponentImpl.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponentImpl.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponentImpl.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
      // This fragment's own view model goes last. Every entry above is the same shared set that
      // the other fragment subcomponents in this file register.
      builder.put(RootedDeviceViewModel::class.java, rootedDeviceViewModelFactory)
      // buildOrThrow throws IllegalArgumentException when a key was put twice. A view model class
      // may therefore appear only once, and registering one that is already in the shared set
      // fails when the fragment is injected, not at compile time.
      val map = builder.buildOrThrow()
      // The factory receives an ImmutableMap, so holders of the factory cannot add or remove
      // entries after injection.
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * This has the same shape as the rooted-device subcomponent. Only the fragment-specific view
   * model and its dependencies differ.
   */
  class PboErrorFragmentSubcomponentImpl(
    val appComponentImpl: AppComponentImpl,
  ) : BuilderModule_BindPboErrorFragment.PboErrorFragmentSubcomponent {
    val pboErrorViewModelFactory: PboErrorViewModel_Factory

    /**
     * The four providers are passed positionally and have distinct types. Reordering them against
     * the factory's parameters fails to compile instead of silently swapping dependencies.
     */
    init {
      val settingsRouter: Provider<SettingsRouter> = appComponentImpl.settingsRouter
      val resourceReader: Provider<ResourceReader> = appComponentImpl.resourceReader
      val analyticsHelper: Provider<AnalyticsHelper> = appComponentImpl.analyticsHelper
      val currentActivityHelper: Provider<CurrentActivityHelper> = appComponentImpl.currentActivityHelper
      pboErrorViewModelFactory =
          PboErrorViewModel_Factory(settingsRouter, resourceReader, analyticsHelper, currentActivityHelper)
    }

    override fun inject(fragment: PboErrorFragment) {
      val appComponentImpl = this.appComponentImpl
      // The android injector is assigned before the map is built, so it is already set if the map
      // construction below throws.
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      val builder: ImmutableMap.Builder<Class<*>, Provider<*>> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponentImpl.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponentImpl.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponentImpl.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
      // The map would reject PboErrorViewModel here if it were ever added to the shared set above.
      builder.put(PboErrorViewModel::class.java, pboErrorViewModelFactory)
      val map = builder.buildOrThrow()
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * The onboarding view model depends on the auth router, settings repository and current-activity
   * helper. All of them come from the parent component.
   */
  class OnBoardingFragmentSubcomponentImpl(
    val appComponentImpl: AppComponentImpl,
  ) : BuilderModule_BindOnboardingFragment.OnBoardingFragmentSubcomponent {
    val onBoardingViewModelFactory: OnBoardingViewModel_Factory

    /**
     * The parent component exposes the auth router as authRouterProvider. The field name differs
     * from the other providers but the type is the same kind of Provider.
     */
    init {
      val authRouter: Provider<AuthRouter> = appComponentImpl.authRouterProvider
      val settingsRepository: Provider<SettingsRepository> = appComponentImpl.settingsRepository
      val currentActivityHelper: Provider<CurrentActivityHelper> = appComponentImpl.currentActivityHelper
      onBoardingViewModelFactory = OnBoardingViewModel_Factory(authRouter, settingsRepository, currentActivityHelper)
    }

    override fun inject(fragment: OnBoardingFragment) {
      val appComponentImpl = this.appComponentImpl
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      val builder: ImmutableMap.Builder<Class<*>, Provider<*>> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponentImpl.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponentImpl.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponentImpl.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
      builder.put(OnBoardingViewModel::class.java, onBoardingViewModelFactory)
      val map = builder.buildOrThrow()
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * This is the collection fragment's subcomponent. Its own factory is built once, and the shared
   * map is rebuilt on every inject.
   */
  class CollectionFragmentSubcomponentImpl(
    val appComponentImpl: AppComponentImpl,
  ) : BuilderModule_BindCollectionFragment.CollectionFragmentSubcomponent {
    val collectionViewModelFactory: CollectionViewModel_Factory

    /**
     * The router, repository, analytics and resource providers all come from the parent component.
     * Nothing is resolved until the factory is asked for a CollectionViewModel.
     */
    init {
      val mainRouter: Provider<MainRouter> = appComponentImpl.mainRouter
      val showCasesRepository: Provider<ShowCasesRepository> = appComponentImpl.showCasesRepository
      val analyticsHelper: Provider<AnalyticsHelper> = appComponentImpl.analyticsHelper
      val resourceReader: Provider<ResourceReader> = appComponentImpl.resourceReader
      collectionViewModelFactory =
          CollectionViewModel_Factory(mainRouter, showCasesRepository, analyticsHelper, resourceReader)
    }

    override fun inject(fragment: CollectionFragment) {
      val appComponentImpl = this.appComponentImpl
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      val builder: ImmutableMap.Builder<Class<*>, Provider<*>> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponentImpl.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponentImpl.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponentImpl.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
      // This entry must not duplicate any class in the shared set, or buildOrThrow below fails.
      builder.put(CollectionViewModel::class.java, collectionViewModelFactory)
      val map = builder.buildOrThrow()
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Unlike the other subcomponents, this one is bound to a single VideoSeasonsFragment at
   * construction. The view models obtained in inject are scoped to that bound instance.
   */
  class VideoSeasonsFragmentSubcomponentImpl(
    val appComponentImpl: AppComponentImpl,
    val videoSeasonsFragment: VideoSeasonsFragment,
  ) : BuilderModule_BindVideoSeasonsFragment.VideoSeasonsFragmentSubcomponent {
    val videoSeasonsViewModelFactory: VideoSeasonsViewModel_Factory

    /**
     * Thirteen providers are collected for one factory. Their types are all distinct, so a
     * misordered argument list fails to compile.
     */
    init {
      val mainRouter: Provider<MainRouter> = appComponentImpl.mainRouter
      val appLauncher: Provider<AppLauncher> = appComponentImpl.appLauncher
      val experienceRepository: Provider<ExperienceRepository> = appComponentImpl.experienceRepository
      val contentRepository: Provider<ContentRepository> = appComponentImpl.contentRepository
      val playBackHelper: Provider<PlayBackHelper> = appComponentImpl.playBackHelper
      val accountManager: Provider<AccountManager> = appComponentImpl.accountManager
      val downloadVideoRepository: Provider<DownloadVideoRepository> =
          appComponentImpl.downloadVideoRepositoryProvider
      val downloadHelper: Provider<DownloadHelper> = appComponentImpl.downloadHelperProvider
      val playbackChangeConsumer: Provider<PlaybackChangeConsumer> = appComponentImpl.playbackChangeConsumerProvider
      val showCasesRepository: Provider<ShowCasesRepository> = appComponentImpl.showCasesRepository
      val dialogResolver: Provider<DialogResolver> = appComponentImpl.dialogResolver
      val analyticsHelper: Provider<AnalyticsHelper> = appComponentImpl.analyticsHelper
      val resourceReader: Provider<ResourceReader> = appComponentImpl.resourceReader
      // The argument order must match the generated factory's constructor. Adding a dependency to
      // the view model changes this list.
      videoSeasonsViewModelFactory = VideoSeasonsViewModel_Factory(mainRouter, appLauncher, experienceRepository,
          contentRepository, playBackHelper, accountManager, downloadVideoRepository, downloadHelper,
          playbackChangeConsumer, showCasesRepository, dialogResolver, analyticsHelper, resourceReader)
    }

    /**
     * This inject sets more on the fragment than the others do. It adds the episode and
     * recommendation adapters, and these need a live view model during injection.
     */
    override fun inject(fragment: VideoSeasonsFragment) {
      val appComponentImpl = this.appComponentImpl
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      // The factory stored on the fragment is its own instance. The adapters below get their view
      // model through separately created factories.
      fragment.viewModelFactory = createViewModelFactory()
      val factory = createViewModelFactory()
      // These are resolved once per inject. The episode adapter keeps these instances rather than
      // the providers, so later changes in what the providers return do not reach it.
      val repository = appComponentImpl.downloadVideoRepositoryProvider.get()
      val manager = appComponentImpl.accountManager.get()
      // From here on the bound fragment is used as the ViewModelStore owner and adapter argument,
      // not the fragment parameter.
      val videoSeasonsFragment = this.videoSeasonsFragment
      // ViewModelProvider caches by class in the owner's ViewModelStore. The factory is used only
      // if no VideoSeasonsViewModel exists there yet. Reading the store needs the fragment
      // attached to an activity, because a detached Fragment throws IllegalStateException.
      val model = ViewModelProvider(videoSeasonsFragment, factory).get(VideoSeasonsViewModel::class.java)
      // The click listener is read from the view model at this point and handed to the adapter.
      // The adapter does not read it again through the view model.
      fragment.videoEpisodeAdapter =
          VideoEpisodeAdapter(model.onEpisodeClickListener, repository, manager, videoSeasonsFragment)
      // This creates a third factory.
      val recommendationFactory = createViewModelFactory()
      // The owner and class are the same as above, so this returns the instance already cached
      // there. The recommendationFactory does not create anything, and both adapters therefore
      // share one view model.
      val recommendationModel =
          ViewModelProvider(videoSeasonsFragment, recommendationFactory).get(VideoSeasonsViewModel::class.java)
      // The recommendation listener comes from that same shared view model. Its clicks and episode
      // clicks reach one object.
      fragment.videoRecommendationAdapter = VideoRecommendationAdapter(recommendationModel.onRecommendationsClickListener)
    }
  }
}
