package com.belroro.di

import com.belroro.compose.catalogue.CatalogueFragment
import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.compose.catalogue.CatalogueViewModel
import com.belroro.compose.catalogue.CatalogueViewModel_Factory
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.tv.channel.ChannelTvFragment
import com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel
import com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel_Factory
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.kids.home.KidsHomeFragment
import com.belroro.compose.kids.home.KidsHomeViewModel
import com.belroro.compose.kids.home.KidsHomeViewModel_Factory
import com.belroro.compose.search.SearchFragment
import com.belroro.compose.search.SearchViewModel
import com.belroro.compose.search.SearchViewModel_Factory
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
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.lists.general.lines.GeneralVideoAdapter
import com.belroro.lists.watching.WatchingFragmentAdapter
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.general.GeneralViewModel_Factory
import com.belroro.mvvm.watching.WatchingFragment
import com.belroro.mvvm.watching.WatchingViewModel
import com.belroro.mvvm.watching.WatchingViewModel_Factory
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.search.SearchRepository
import com.belroro.repositories.tv.TvRepository
import com.belroro.router.MainRouter
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.p2.a_2
import dagger.internal.DaggerGenerated
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Holds one subcomponent per injectable fragment. Each subcomponent keeps a reference to the
 * shared AppComponentImpl, so the view model factories it reads from there are the same objects
 * for every fragment.
 */
@DaggerGenerated
public class DaggerAppComponent {

  /**
   * Unlike the other subcomponents, this one gets its view model factory and adapter provider
   * through the constructor instead of building them in an init block. The caller must supply them
   * already wired.
   */
  class WatchingFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl,
    val watchingViewModelFactory: WatchingViewModel_Factory,
    val initialize: InstanceFactory,
    val watchingFragmentAdapter: Provider<WatchingFragmentAdapter>
  ) : BuilderModule_BindWatchingFragment.WatchingFragmentSubcomponent {

    /**
     * Runs once per fragment instance. Every call builds a fresh map and a fresh ViewModelFactory,
     * so nothing built here is shared between two injections of the same fragment.
     */
    override fun inject(o: Any) {
      // The unchecked cast throws ClassCastException if this subcomponent is handed anything other
      // than a WatchingFragment. Binding it to one fragment type relies on that.
      val fragment = o as WatchingFragment
      val appComponent = this.appComponent
      // The android injector is set before the view model factory, but neither assignment reads
      // the other. Their order here carries no dependency.
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      // View model classes mapped to their factories
      val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(31)
      // Guava's ImmutableMap.Builder throws NullPointerException on a null key or value. Every
      // factory read from appComponent must therefore be initialised before any fragment is
      // injected. The size passed to builderWithExpectedSize is only a capacity hint. It neither
      // caps nor requires an entry count. Twenty-seven entries are put directly in this method.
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
      // The fragment's own view model is the only key that differs between subcomponents. It is
      // put last, after the 26 shared direct entries. If a shared entry ever used the same class
      // as key, the map would hold a duplicate key.
      builder.put(WatchingViewModel::class.java, watchingViewModelFactory)
      // The map is built only after every entry is added. Anything put into the builder later
      // would not reach the ViewModelFactory.
      val map = builder.a(true)
      // ViewModelFactory receives the whole class-to-factory map. A view model class left out of
      // the map above cannot be looked up through this fragment's factory.
      fragment.viewModelFactory = ViewModelFactory(map)
      // The adapter comes from the provider at injection time, after the view model factory is in
      // place.
      fragment.adapter = watchingFragmentAdapter.get()
    }
  }

  /**
   * Builds its SearchViewModel factory once, when the subcomponent is created. It is then reused
   * by every SearchFragment this subcomponent injects.
   */
  class SearchFragmentSubcomponentImpl(val appComponent: AppComponentImpl) : BuilderModule_BindSearchFragment.SearchFragmentSubcomponent {
    val searchViewModelFactory: SearchViewModel_Factory

    /**
     * Only providers are read from appComponent here. None of them has get() called in this block,
     * so no repository, router or helper is obtained while the subcomponent is constructed.
     */
    init {
      val showCasesRepositoryProvider: Provider<ShowCasesRepository> = appComponent.showCasesRepositoryProvider
      val mainRouterProvider: Provider<MainRouter> = appComponent.mainRouterProvider
      val searchRepositoryProvider: Provider<SearchRepository> = appComponent.searchRepositoryProvider
      val resourceReaderProvider: Provider<ResourceReader> = appComponent.resourceReaderProvider
      val accountManagerProvider: Provider<AccountManager> = appComponent.accountManagerProvider
      val analyticsHelperProvider: Provider<AnalyticsHelper> = appComponent.analyticsHelperProvider
      // The arguments are passed by position. Their order must match the parameter order of
      // SearchViewModel_Factory's constructor.
      searchViewModelFactory = SearchViewModel_Factory(showCasesRepositoryProvider, mainRouterProvider, searchRepositoryProvider, resourceReaderProvider, accountManagerProvider, analyticsHelperProvider)
    }

    override fun inject(o: Any) {
      // A ClassCastException is thrown if the object passed in is not a SearchFragment.
      val fragment = o as SearchFragment
      val appComponent = this.appComponent
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      // View model classes mapped to their factories
      val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(31)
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
      // Search's own view model is added after the shared entries. It appears only in this
      // fragment's map.
      builder.put(SearchViewModel::class.java, searchViewModelFactory)
      val map = builder.a(true)
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Builds its ChannelTvViewModel factory once in init and shares it across every
   * ChannelTvFragment this subcomponent injects.
   */
  class ChannelTvFragmentSubcomponentImpl(val appComponent: AppComponentImpl) : BuilderModule_BindChannelTvFragment.ChannelTvFragmentSubcomponent {
    val channelTvViewModelFactory: ChannelTvViewModel_Factory

    /**
     * Only providers are collected here. None of them has get() called, so the TV repository,
     * router, playback helper, analytics and resource reader are not obtained at construction.
     */
    init {
      val tvRepositoryProvider: Provider<TvRepository> = appComponent.tvRepositoryProvider
      val mainRouterProvider: Provider<MainRouter> = appComponent.mainRouterProvider
      val playBackHelperProvider: Provider<PlayBackHelper> = appComponent.playBackHelperProvider
      val analyticsHelperProvider: Provider<AnalyticsHelper> = appComponent.analyticsHelperProvider
      val resourceReaderProvider: Provider<ResourceReader> = appComponent.resourceReaderProvider
      // The arguments are passed by position and must follow the parameter order of
      // ChannelTvViewModel_Factory's constructor.
      channelTvViewModelFactory = ChannelTvViewModel_Factory(tvRepositoryProvider, mainRouterProvider, playBackHelperProvider, analyticsHelperProvider, resourceReaderProvider)
    }

    override fun inject(o: Any) {
      // A ClassCastException is thrown for anything other than a ChannelTvFragment.
      val fragment = o as ChannelTvFragment
      val appComponent = this.appComponent
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      // View model classes mapped to their factories
      val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(31)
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
      // Only this subcomponent maps ChannelTvViewModel, so other fragments' factories cannot look
      // it up.
      builder.put(ChannelTvViewModel::class.java, channelTvViewModelFactory)
      val map = builder.a(true)
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Builds its CatalogueViewModel factory once from four shared providers. It is reused for every
   * CatalogueFragment injected through this subcomponent.
   */
  class CatalogueFragmentSubcomponentImpl(val appComponent: AppComponentImpl) : BuilderModule_BindCatalogueFragment.CatalogueFragmentSubcomponent {
    val catalogueViewModelFactory: CatalogueViewModel_Factory

    /**
     * Providers are only read here, never called. The catalogue screens resolver and the other
     * dependencies stay unresolved while the subcomponent is constructed.
     */
    init {
      val analyticsHelperProvider: Provider<AnalyticsHelper> = appComponent.analyticsHelperProvider
      val resourceReaderProvider: Provider<ResourceReader> = appComponent.resourceReaderProvider
      val accountManagerProvider: Provider<AccountManager> = appComponent.accountManagerProvider
      val catalogueScreensResolverProvider: Provider<CatalogueScreensResolver> = appComponent.catalogueScreensResolverProvider
      // The arguments are positional and must match CatalogueViewModel_Factory's constructor
      // order.
      catalogueViewModelFactory = CatalogueViewModel_Factory(analyticsHelperProvider, resourceReaderProvider, accountManagerProvider, catalogueScreensResolverProvider)
    }

    override fun inject(o: Any) {
      // A ClassCastException is thrown for anything other than a CatalogueFragment.
      val fragment = o as CatalogueFragment
      val appComponent = this.appComponent
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      // View model classes mapped to their factories
      val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(31)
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
      // CatalogueViewModel is the only fragment-specific entry here. The catalogue tab view models
      // above it come from appComponent and are shared.
      builder.put(CatalogueViewModel::class.java, catalogueViewModelFactory)
      val map = builder.a(true)
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Builds its KidsHomeViewModel factory once from five shared providers. It is reused for every
   * KidsHomeFragment injected here.
   */
  class KidsHomeFragmentSubcomponentImpl(val appComponent: AppComponentImpl) : BuilderModule_BindKidsHomeFragment.KidsHomeFragmentSubcomponent {
    val kidsHomeViewModelFactory: KidsHomeViewModel_Factory

    /**
     * Only providers are gathered in this block. get() is not called on any of them, so no
     * repository is obtained yet.
     */
    init {
      val showCasesRepositoryProvider: Provider<ShowCasesRepository> = appComponent.showCasesRepositoryProvider
      val contentRepositoryProvider: Provider<ContentRepository> = appComponent.contentRepositoryProvider
      val commonRepositoryProvider: Provider<CommonRepository> = appComponent.commonRepositoryProvider
      val mainRouterProvider: Provider<MainRouter> = appComponent.mainRouterProvider
      val analyticsHelperProvider: Provider<AnalyticsHelper> = appComponent.analyticsHelperProvider
      // The arguments are positional and must follow KidsHomeViewModel_Factory's constructor
      // order.
      kidsHomeViewModelFactory = KidsHomeViewModel_Factory(showCasesRepositoryProvider, contentRepositoryProvider, commonRepositoryProvider, mainRouterProvider, analyticsHelperProvider)
    }

    override fun inject(o: Any) {
      // A ClassCastException is thrown for anything other than a KidsHomeFragment.
      val fragment = o as KidsHomeFragment
      val appComponent = this.appComponent
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      // View model classes mapped to their factories
      val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(31)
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
      // KidsHomeViewModel is added last and is present only in this fragment's map. The shared
      // KidsBannerViewModel entry stays available alongside it.
      builder.put(KidsHomeViewModel::class.java, kidsHomeViewModelFactory)
      val map = builder.a(true)
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Like the watching subcomponent, this one takes its view model factory, the ViewModelFactory
   * factory and the adapter provider as constructor arguments. It does not derive them from
   * appComponent in an init block.
   */
  class GeneralFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl,
    val generalViewModelFactory: GeneralViewModel_Factory,
    val viewModelFactoryFactory: ViewModelFactory_Factory,
    val generalVideoAdapterProvider: Provider<GeneralVideoAdapter>
  ) : BuilderModule_BindGeneralFragment.GeneralFragmentSubcomponent
}
