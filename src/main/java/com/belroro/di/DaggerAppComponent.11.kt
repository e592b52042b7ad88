package com.belroro.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverFragment
import com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverViewModel
import com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverViewModel_Factory
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentFragment
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentViewModel
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentViewModel_Factory
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubViewModel
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubViewModel_Factory
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsFragment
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
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.video.additional.VideoAdditionalAdapter
import com.belroro.lists.video.recommendation.VideoRecommendationAdapter
import com.belroro.lists.video.seasons.VideoSeasonsAdapter
import com.belroro.mvvm.video.VideoInfoFragment
import com.belroro.mvvm.video.VideoInfoViewModel
import com.belroro.mvvm.video.VideoInfoViewModel_Factory
import com.belroro.mvvm.video.seasons.VideoSeasonsFragment
import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel
import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel_Factory
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.p2.a_2
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

// Subcomponent implementations for the video info, video seasons and settings purchases screens,
// which build their view-model factories and inject their fragments.
@DaggerGenerated
class DaggerAppComponent private constructor() {

  /**
   * Subcomponent for VideoSeasonsFragment. Its inject gives the fragment an android injector and a
   * ViewModelFactory whose map adds VideoSeasonsViewModel to the shared entries.
   */
  class VideoSeasonsFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl,

    val videoSeasonsFragment: VideoSeasonsFragment
  ) : BuilderModule_BindVideoSeasonsFragment.VideoSeasonsFragmentSubcomponent {
    /**
     * This is built once, in the constructor, so every map from createViewModelFactory on this
     * subcomponent reuses this one object. The 17 arguments are positional and must follow the
     * parameter order of the VideoSeasonsViewModel_Factory constructor. VideoInfoViewModel_Factory
     * below takes the same list in the same order.
     */
    val seasonsViewModelFactory: VideoSeasonsViewModel_Factory =
        VideoSeasonsViewModel_Factory(appComponent.mainRouter, appComponent.accountManager,
          appComponent.contentRepository, appComponent.experienceRepository,
          appComponent.favoritesRepository, appComponent.downloadHelperProvider,
          appComponent.downloadVideoRepositoryProvider, appComponent.appLauncher,
          appComponent.playBackHelper,
          appComponent.playbackChangeConsumerProvider,
          appComponent.showCasesRepository, appComponent.billingRepository, appComponent.billingManager,
          appComponent.resourceReader,
          appComponent.hboProductRefreshConsumerProvider,
          appComponent.geoErrorConsumerProvider, appComponent.analyticsHelper)

    /**
     * Each call builds a new immutable map, so two calls give two distinct ViewModelFactory
     * objects with the same content. The entries up to the helper calls and the run after them are
     * repeated in every subcomponent in this class. A class added to one list usually needs adding
     * to all of them.
     */
    fun createViewModelFactory(): ViewModelFactory {
      // 31 is only a size hint for the builder. Going past it just grows the builder, and falling
      // short leaves unused slots. There are 27 direct puts below, plus whatever the two helper
      // calls register.
      val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(31)
      // The cast is unchecked because of type erasure. Nothing here checks that a provider
      // produces an instance of the class it is keyed under, so each key must be paired with its
      // own factory.
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
      // shared helpers that also register the second view model class
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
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
      // Of the maps built in this class, only this one maps VideoSeasonsViewModel. A factory from
      // another subcomponent here cannot create it.
      builder.put(VideoSeasonsViewModel::class.java, seasonsViewModelFactory as Provider<ViewModel>)
      // buildOrThrow throws IllegalArgumentException if any class was put twice, directly or
      // through the helper calls. A duplicate key shows up when the fragment is injected, not at
      // compile time.
      val map = builder.buildOrThrow()
      return ViewModelFactory(map)
    }

    /**
     * The fragment's injector and factory are both replaced on every call, so injecting the same
     * instance twice leaves it with a fresh map.
     */
    override fun inject(instance: VideoSeasonsFragment) {
      instance.androidInjector = appComponent.dispatchingAndroidInjector()
      instance.viewModelFactory = createViewModelFactory()
    }
  }

  /**
   * Subcomponent for VideoInfoFragment. Besides the factory, it builds the three list adapters
   * from listeners exposed by the fragment's VideoInfoViewModel.
   */
  class VideoInfoFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl,

    val videoInfoFragment: VideoInfoFragment
  ) : BuilderModule_BindVideoInfoFragment.VideoInfoFragmentSubcomponent {
    /**
     * Built once per subcomponent and shared by all four maps that inject creates. The argument
     * order must match the VideoInfoViewModel_Factory constructor.
     */
    val infoViewModelFactory: VideoInfoViewModel_Factory =
        VideoInfoViewModel_Factory(appComponent.mainRouter, appComponent.accountManager, appComponent.contentRepository, appComponent.experienceRepository, appComponent.favoritesRepository, appComponent.downloadHelperProvider, appComponent.downloadVideoRepositoryProvider, appComponent.appLauncher, appComponent.playBackHelper, appComponent.playbackChangeConsumerProvider, appComponent.showCasesRepository, appComponent.billingRepository, appComponent.billingManager, appComponent.resourceReader, appComponent.hboProductRefreshConsumerProvider, appComponent.geoErrorConsumerProvider, appComponent.analyticsHelper)

    /**
     * This must run while the fragment is attached. The ViewModelProvider lookups below read the
     * fragment's ViewModelStore, which throws IllegalStateException for a detached fragment.
     */
    override fun inject(instance: VideoInfoFragment) {
      instance.androidInjector = appComponent.dispatchingAndroidInjector()
      instance.viewModelFactory = createViewModelFactory()

      // Each adapter step builds its own factory. ViewModelProvider consults a factory only when
      // the store has no VideoInfoViewModel under the default key yet. So only the first lookup
      // creates the view model, and the later ones return that same instance.
      val seasonsFactory = createViewModelFactory()
      // These two get() calls run before the view model lookup below, so they are resolved even if
      // that lookup throws.
      val repository = appComponent.downloadVideoRepositoryProvider.get()
      val manager = appComponent.accountManager.get()
      // The view model is scoped to videoInfoFragment, the fragment passed at construction, not to
      // instance. If the two differ, the adapters get listeners from a view model the injected
      // fragment does not own.
      val model = ViewModelProvider(videoInfoFragment, seasonsFactory)[VideoInfoViewModel::class.java]
      // The seasons adapter takes the video and episode listeners from the same view model
      // instance as the other adapters. Clicks in every list therefore reach one
      // VideoInfoViewModel.
      instance.seasonsAdapter =
          VideoSeasonsAdapter(model.videoClickListener, model.episodeClickListener,
          repository, manager, videoInfoFragment)

      // By this point the store already holds the VideoInfoViewModel, so this factory is not
      // invoked. The lookup just returns the existing instance.
      val additionalFactory = createViewModelFactory()
      val trailerClickListener =
          ViewModelProvider(videoInfoFragment, additionalFactory)[VideoInfoViewModel::class.java].trailerClickListener
      instance.additionalAdapter =
          VideoAdditionalAdapter(VideoAdditionalAdapter.itemComparator, trailerClickListener, 2)

      // Same shared instance again. The recommendation adapter gets its listener from the view
      // model the other two adapters use.
      val recommendationFactory = createViewModelFactory()
      instance.recommendationAdapter =
          VideoRecommendationAdapter(ViewModelProvider(videoInfoFragment,
          recommendationFactory)[VideoInfoViewModel::class.java].recommendationClickListener)
    }

    /**
     * Same shared entries as the seasons subcomponent, ending with VideoInfoViewModel. Every call
     * builds a new map around the same infoViewModelFactory.
     */
    fun createViewModelFactory(): ViewModelFactory {
      val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
      // shared helpers that also register the second view model class
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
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
      // Of the maps built in this class, only this one maps VideoInfoViewModel, so
      // ViewModelProvider lookups in inject rely on this entry.
      builder.put(VideoInfoViewModel::class.java, infoViewModelFactory as Provider<ViewModel>)
      // Throws IllegalArgumentException on a duplicate key. inject calls this method four times,
      // so a duplicate fails on the first call.
      val map = builder.buildOrThrow()
      return ViewModelFactory(map)
    }
  }

  /**
   * Subcomponent for SettingsPurchasesForeverFragment. Unlike the video screens, it builds its map
   * inline in inject, so a new map is made on every injection.
   */
  class SettingsPurchasesForeverFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindSettingsPurchasesForeverFragment.SettingsPurchasesForeverFragmentSubcomponent {
    /**
     * Built once per subcomponent. The six arguments are positional in the order of the
     * SettingsPurchasesForeverViewModel_Factory constructor. The rent and subscription factories
     * below take the same six in the same order.
     */
    val foreverViewModelFactory: SettingsPurchasesForeverViewModel_Factory =
        SettingsPurchasesForeverViewModel_Factory(appComponent.settingsRouter,
          appComponent.billingRepository, appComponent.mainRouter, appComponent.resourceReader,
          appComponent.commonRepository, appComponent.analyticsHelper)

    /**
     * The injector is set before the map is built. If buildOrThrow throws, the fragment keeps its
     * new injector but no viewModelFactory.
     */
    override fun inject(instance: SettingsPurchasesForeverFragment) {
      instance.androidInjector = appComponent.dispatchingAndroidInjector()
      // Size hint only, as in createViewModelFactory. This inline list duplicates the shared
      // entries and must be kept in step with the other subcomponents.
      val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
      // shared helpers that also register the second view model class
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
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
      // The last entry is specific to this screen. Of the maps built in this class, only this one
      // can create SettingsPurchasesForeverViewModel.
      builder.put(SettingsPurchasesForeverViewModel::class.java, foreverViewModelFactory as Provider<ViewModel>)
      // Throws IllegalArgumentException if a class was put twice, including through the helper
      // calls.
      val map = builder.buildOrThrow()
      instance.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Subcomponent for SettingsPurchasesRentFragment. Its map is built inline on each inject, like
   * the forever screen's.
   */
  class SettingsPurchasesRentFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindSettingsPurchasesRentFragment.SettingsPurchasesRentFragmentSubcomponent {
    /**
     * Built once per subcomponent. Argument order must match the
     * SettingsPurchasesRentViewModel_Factory constructor.
     */
    val rentViewModelFactory: SettingsPurchasesRentViewModel_Factory =
        SettingsPurchasesRentViewModel_Factory(appComponent.settingsRouter,
          appComponent.billingRepository, appComponent.mainRouter, appComponent.resourceReader,
          appComponent.commonRepository, appComponent.analyticsHelper)

    /**
     * If map building throws, the injector is already set but viewModelFactory is not.
     */
    override fun inject(instance: SettingsPurchasesRentFragment) {
      instance.androidInjector = appComponent.dispatchingAndroidInjector()
      val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
      // shared helpers that also register the second view model class
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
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
      // Of the maps built in this class, only this one maps SettingsPurchasesRentViewModel.
      builder.put(SettingsPurchasesRentViewModel::class.java, rentViewModelFactory as Provider<ViewModel>)
      // Throws IllegalArgumentException on a duplicate key.
      val map = builder.buildOrThrow()
      instance.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Subcomponent for SettingsPurchasesSubsFragment. The fragment is named "Subs" but the view
   * model is named "Sub", and both names are used as they stand.
   */
  class SettingsPurchasesSubsFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindSettingsPurchasesSubsFragment.SettingsPurchasesSubsFragmentSubcomponent {
    /**
     * Built once per subcomponent. Argument order must match the
     * SettingsPurchasesSubViewModel_Factory constructor.
     */
    val subViewModelFactory: SettingsPurchasesSubViewModel_Factory =
        SettingsPurchasesSubViewModel_Factory(appComponent.settingsRouter,
          appComponent.billingRepository, appComponent.mainRouter, appComponent.resourceReader,
          appComponent.commonRepository, appComponent.analyticsHelper)

    /**
     * If map building throws, the injector is already set but viewModelFactory is not.
     */
    override fun inject(instance: SettingsPurchasesSubsFragment) {
      instance.androidInjector = appComponent.dispatchingAndroidInjector()
      val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
      // shared helpers that also register the second view model class
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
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
      // Of the maps built in this class, only this one maps SettingsPurchasesSubViewModel.
      builder.put(SettingsPurchasesSubViewModel::class.java, subViewModelFactory as Provider<ViewModel>)
      // Throws IllegalArgumentException on a duplicate key.
      val map = builder.buildOrThrow()
      instance.viewModelFactory = ViewModelFactory(map)
    }
  }
}
