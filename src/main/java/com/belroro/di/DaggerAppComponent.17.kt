package com.belroro.di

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
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.lists.watching.WatchingFragmentAdapter
import com.belroro.lists.watching.download.DownloadAdapter
import com.belroro.lists.watching.favorites.FavoritesAdapter
import com.belroro.mvvm.watching.WatchingFragment
import com.belroro.mvvm.watching.WatchingFragmentModule_Companion_ProvideWatchingFragmentsAdapterFactory
import com.belroro.mvvm.watching.WatchingViewModel
import com.belroro.mvvm.watching.WatchingViewModel_Factory
import com.belroro.mvvm.watching.download.WatchingDownloadFragment
import com.belroro.mvvm.watching.download.WatchingDownloadFragmentModule_Companion_ProvideWatchingDownloadAdapterFactory
import com.belroro.mvvm.watching.download.WatchingDownloadViewModel
import com.belroro.mvvm.watching.download.WatchingDownloadViewModel_Factory
import com.belroro.mvvm.watching.favorites.WatchingFavoritesFragment
import com.belroro.mvvm.watching.favorites.WatchingFavoritesFragmentModule_Companion_ProvideWatchingFavoritesAdapterFactory
import com.belroro.mvvm.watching.favorites.WatchingFavoritesViewModel
import com.belroro.mvvm.watching.favorites.WatchingFavoritesViewModel_Factory
import com.google.common.collect.ImmutableMap
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Provider

// Three nested subcomponent implementations for the watching fragments. Each one wires its
// view model factory, its list adapter and the shared dependencies from the app component.
// The members below are declared elsewhere on AppComponentImpl and are used here:
//   public final Provider<Context> context
//   public final Provider<AnalyticsHelper> analyticsHelper
//   public final KidsBannerViewModel_Factory kidsBannerViewModelFactory
//   public final CatalogueTrailersViewModel_Factory catalogueTrailersViewModelFactory
//   public final ContentNotFoundViewModel_Factory contentNotFoundViewModelFactory
//   public final GeoErrorViewModel_Factory geoErrorViewModelFactory
//   public final AssetWithVideoViewModel_Factory assetWithVideoViewModelFactory
//   public final ChangeProfileViewModel_Factory changeProfileViewModelFactory
//   public final CatalogueBroadcastViewModel_Factory catalogueBroadcastViewModelFactory
//   public final ShowcaseFeatureViewModel_Factory showcaseFeatureViewModelFactory
//   public final ShowcaseLineEditorsViewModel_Factory showcaseLineEditorsViewModelFactory
//   public final ShowcaseLineBroadcastCategoryViewModel_Factory showcaseLineBroadcastCategoryViewModelFactory
//   public final ShowcaseLinePromoEditorsViewModel_Factory showcaseLinePromoEditorsViewModelFactory
//   public final ShowcaseLinePromoSubjectViewModel_Factory showcaseLinePromoSubjectViewModelFactory
//   public final ShowcaseLinePromoProductViewModel_Factory showcaseLinePromoProductViewModelFactory
//   public final ShowcaseLineGovTvViewModel_Factory showcaseLineGovTvViewModelFactory
//   public final ShowcaseLinePromoPlaybackViewModel_Factory showcaseLinePromoPlaybackViewModelFactory
//   public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector()
@DaggerGenerated
class DaggerAppComponent private constructor() {

    /**
     * Wires the favorites screen. It pairs the 30 shared view model factories with
     * WatchingFavoritesViewModel, and keeps one FavoritesAdapter per fragment instance.
     */
    class WatchingFavoritesFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
        watchingFragment: WatchingFavoritesFragment
    ) :
        BuilderModule_BindWatchingFavoritesFragment.WatchingFavoritesFragmentSubcomponent {

        /**
         * Kept as a property because both the init map and the injectFragment map must register
         * this same factory.
         */
        val watchingFavoritesViewModelFactory
                : WatchingFavoritesViewModel_Factory

        /**
         * Consumed by the adapter factory. The fragment itself receives a ViewModelFactory that
         * injectFragment builds separately.
         */
        val viewModelFactoryProvider: ViewModelFactory_Factory

        /**
         * Wrapped in DoubleCheck, so it yields one adapter for the lifetime of this subcomponent.
         */
        val favoritesAdapterProvider: Provider<FavoritesAdapter>

        init {

            val showCasesRepositoryProvider = appComponent.showCasesRepository
            val favoritesRepositoryProvider = appComponent.favoritesRepository
            val mainRouterProvider = appComponent.mainRouter
            val geoErrorConsumerProvider = appComponent.geoErrorConsumerProvider
            val analyticsHelperProvider = appComponent.analyticsHelper

            // Arguments are positional and must follow the parameter order of the
            // WatchingFavoritesViewModel_Factory constructor.
            this.watchingFavoritesViewModelFactory = WatchingFavoritesViewModel_Factory(
                showCasesRepositoryProvider,
                favoritesRepositoryProvider,
                mainRouterProvider,
                geoErrorConsumerProvider,
                analyticsHelperProvider
            )

            // The 31 passed here is a size hint: 30 view models shared with the other watching
            // screens, plus this screen's own WatchingFavoritesViewModel. Adding or removing an
            // entry should change this number and the one in injectFragment together.
            val mapProviderFactoryBuilder: MapProviderFactory.Builder<Class<*>?, Any> =
                MapProviderFactory.builder(31)
            mapProviderFactoryBuilder.put(
                KidsBannerViewModel::class.java,
                appComponent.kidsBannerViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTvViewModel::class.java,
                appComponent.catalogueTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                GeoErrorViewModel::class.java,
                appComponent.geoErrorViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory
            )
            // This factory is built with no arguments, so it is created here rather than taken
            // from the app component. The same holds for ShowcaseFeatureIndicatorViewModel below.
            mapProviderFactoryBuilder.put(
                GeneralBannerIndicatorViewModel::class.java,
                GeneralBannerIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            // This is the only entry specific to this screen. It reuses the factory held in the
            // property, so injectFragment can put the very same factory under the same key.
            mapProviderFactoryBuilder.put(
                WatchingFavoritesViewModel::class.java,
                watchingFavoritesViewModelFactory
            )

            var mapProviderFactory = ViewModelFactory_Factory(
                mapProviderFactoryBuilder.build()
            )

            // Must be assigned before the adapter factory below is built, because that factory
            // reads this property.
            this.viewModelFactoryProvider = mapProviderFactory

            // Ties this subcomponent to a single fragment instance. The adapter built from it
            // belongs to that fragment only.
            val watchingFragmentFactory = InstanceFactory.create(watchingFragment)

            val watchingFavoritesAdapterProvider =
                WatchingFavoritesFragmentModule_Companion_ProvideWatchingFavoritesAdapterFactory(
                    viewModelFactoryProvider,
                    watchingFragmentFactory
                )

            // DoubleCheck memoizes the provider, so every get() on this subcomponent returns the
            // same FavoritesAdapter, created on the first call.
            this.favoritesAdapterProvider = DoubleCheck.provider(watchingFavoritesAdapterProvider)
        }

        override fun injectFragment(instance: Any) {
            // Throws ClassCastException if anything other than a WatchingFavoritesFragment is
            // passed in.
            val fragment = instance as WatchingFavoritesFragment
            // Hands the fragment the app component's dispatching injector, not one scoped to this
            // subcomponent.
            fragment.androidInjector = appComponent.dispatchingAndroidInjector()

            // This map is rebuilt on every call and is separate from the one built in init for the
            // adapter. Both must hold the same 31 keys, or the fragment and its adapter resolve
            // different sets of view model classes.
            val immutableMapBuilder: ImmutableMap.Builder<Class<*>?, Provider<*>> =
                ImmutableMap.builderWithExpectedSize(31)
            immutableMapBuilder.put(
                KidsBannerViewModel::class.java,
                appComponent.kidsBannerViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueTvViewModel::class.java,
                appComponent.catalogueTvViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            immutableMapBuilder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            immutableMapBuilder.put(
                GeoErrorViewModel::class.java,
                appComponent.geoErrorViewModelFactory
            )
            immutableMapBuilder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            immutableMapBuilder.put(
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory
            )
            immutableMapBuilder.put(
                GeneralBannerIndicatorViewModel::class.java,
                GeneralBannerIndicatorViewModel_Factory.create()
            )
            immutableMapBuilder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create()
            )
            immutableMapBuilder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            immutableMapBuilder.put(
                WatchingFavoritesViewModel::class.java,
                watchingFavoritesViewModelFactory
            )
            // buildOrThrow throws IllegalArgumentException if any class key was put twice, so a
            // duplicated entry shows up here, when the fragment is injected.
            val viewModelFactory = ViewModelFactory(
                immutableMapBuilder.buildOrThrow()
            )

            fragment.viewModelFactory = viewModelFactory
            // Returns the memoized adapter. The first call creates it from the fragment captured
            // in init, which is the same object being injected here.
            fragment.adapter = favoritesAdapterProvider.get()
        }
    }

    /**
     * Wires the main watching screen. It pairs the 30 shared view model factories with
     * WatchingViewModel, and keeps one WatchingFragmentAdapter per fragment instance.
     */
    class WatchingFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
        watchingFragment: WatchingFragment
    ) : BuilderModule_BindWatchingFragment.WatchingFragmentSubcomponent {

        val watchingViewModelFactory: WatchingViewModel_Factory

        val watchingFragmentFactory: InstanceFactory<WatchingFragment>

        val watchingFragmentAdapterProvider: Provider<WatchingFragmentAdapter>

        init {

            val analyticsHelperProvider = appComponent.analyticsHelper
            val accountManagerProvider = appComponent.accountManager

            // Only the analytics helper and the account manager are passed, in that order,
            // matching the WatchingViewModel_Factory constructor.
            watchingViewModelFactory = WatchingViewModel_Factory(
                analyticsHelperProvider,
                accountManagerProvider
            )

            // Stored as a property, unlike in the other two subcomponents, so the fragment binding
            // stays reachable after init.
            watchingFragmentFactory = InstanceFactory.create(watchingFragment)

            // The 31 is a size hint: 30 shared view models plus WatchingViewModel. It should
            // change whenever an entry is added or removed.
            val mapProviderFactoryBuilder: MapProviderFactory.Builder<Class<*>?, Any> =
                MapProviderFactory.builder(31)
            mapProviderFactoryBuilder.put(
                KidsBannerViewModel::class.java,
                appComponent.kidsBannerViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTvViewModel::class.java,
                appComponent.catalogueTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                GeoErrorViewModel::class.java,
                appComponent.geoErrorViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                GeneralBannerIndicatorViewModel::class.java,
                GeneralBannerIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            // The only screen-specific entry. Every other key matches the favorites and download
            // maps.
            mapProviderFactoryBuilder.put(
                WatchingViewModel::class.java,
                watchingViewModelFactory
            )

            var mapProviderFactory = ViewModelFactory_Factory(
                mapProviderFactoryBuilder.build()
            )

            // Local here, unlike the other two subcomponents. It is only reachable through the
            // adapter factory built below.
            val viewModelFactoryProvider = mapProviderFactory

            val contextProvider = appComponent.context

            // The argument order differs from the favorites and download adapters: context first,
            // then the fragment, then the view model factory.
            val watchingFragmentAdapterProvider =
                WatchingFragmentModule_Companion_ProvideWatchingFragmentsAdapterFactory(
                    contextProvider,
                    watchingFragmentFactory,
                    viewModelFactoryProvider
                )

            // Memoized, so repeated get() calls on this subcomponent return one
            // WatchingFragmentAdapter.
            this.watchingFragmentAdapterProvider =
                DoubleCheck.provider(watchingFragmentAdapterProvider)
        }
    }

    /**
     * Wires the downloads screen. It pairs the 30 shared view model factories with
     * WatchingDownloadViewModel, and keeps one DownloadAdapter per fragment instance.
     */
    class WatchingDownloadFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
        watchingFragment: WatchingDownloadFragment
    ) :
        BuilderModule_BindWatchingDownloadFragment.WatchingDownloadFragmentSubcomponent {

        /**
         * Kept as a property because both the init map and the injectFragment map must register
         * this same factory.
         */
        val watchingDownloadViewModelFactory: WatchingDownloadViewModel_Factory

        val viewModelFactoryProvider: ViewModelFactory_Factory

        val downloadAdapterProvider: Provider<DownloadAdapter>

        init {
            // These providers are read once from the app component. The view model factory keeps
            // these references and does not look them up again.
            val accountManagerProvider = appComponent.accountManager
            val downloadRepositoryProvider = appComponent.downloadRepository
            val downloadVideoRepositoryProvider = appComponent.downloadVideoRepositoryProvider
            val mainRouterProvider = appComponent.mainRouter
            val dialogResolverProvider = appComponent.dialogResolver
            val resourceReaderProvider = appComponent.resourceReader
            val downloadHelperProvider = appComponent.downloadHelperProvider
            val playbackHelperProvider = appComponent.playBackHelper
            val geoErrorConsumerProvider = appComponent.geoErrorConsumerProvider
            val refreshDownloadsConsumerProvider = appComponent.refreshDownloadsConsumerProvider
            val analyticsHelperProvider = appComponent.analyticsHelper

            // The eleven providers are positional and must follow the
            // WatchingDownloadViewModel_Factory constructor's parameter order.
            watchingDownloadViewModelFactory = WatchingDownloadViewModel_Factory(
                accountManagerProvider,
                downloadRepositoryProvider,
                downloadVideoRepositoryProvider,
                mainRouterProvider,
                dialogResolverProvider,
                resourceReaderProvider,
                downloadHelperProvider,
                playbackHelperProvider,
                geoErrorConsumerProvider,
                refreshDownloadsConsumerProvider,
                analyticsHelperProvider
            )

            // The 31 is a size hint: 30 shared view models plus WatchingDownloadViewModel. Keep it
            // in step with the injectFragment map.
            val mapProviderFactoryBuilder: MapProviderFactory.Builder<Class<*>?, Any> =
                MapProviderFactory.builder(31)
            mapProviderFactoryBuilder.put(
                KidsBannerViewModel::class.java,
                appComponent.kidsBannerViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTvViewModel::class.java,
                appComponent.catalogueTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                GeoErrorViewModel::class.java,
                appComponent.geoErrorViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                GeneralBannerIndicatorViewModel::class.java,
                GeneralBannerIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            // The only screen-specific entry. It reuses the stored factory so that injectFragment
            // registers the same one.
            mapProviderFactoryBuilder.put(
                WatchingDownloadViewModel::class.java,
                watchingDownloadViewModelFactory
            )

            val viewModelFactoryFactory = ViewModelFactory_Factory(
                mapProviderFactoryBuilder.build()
            )

            // Must be assigned before the adapter factory below is built, because that factory
            // reads this property.
            this.viewModelFactoryProvider = viewModelFactoryFactory

            // Ties this subcomponent to a single fragment instance. The adapter built from it
            // belongs to that fragment only.
            val watchingFragmentFactory = InstanceFactory.create(watchingFragment)

            val downloadAdapterFactory =
                WatchingDownloadFragmentModule_Companion_ProvideWatchingDownloadAdapterFactory(
                    viewModelFactoryProvider,
                    watchingFragmentFactory
                )

            // DoubleCheck memoizes the provider, so each get() on this subcomponent returns the
            // same DownloadAdapter.
            this.downloadAdapterProvider =
                DoubleCheck.provider(downloadAdapterFactory)
        }

        override fun injectFragment(instance: Any) {
            // Throws ClassCastException if anything other than a WatchingDownloadFragment is
            // passed in.
            val fragment = instance as WatchingDownloadFragment
            fragment.androidInjector = appComponent.dispatchingAndroidInjector()

            // This map is rebuilt on every call and is separate from the init map that feeds the
            // adapter. Both must list the same 31 keys.
            val immutableMapBuilder: ImmutableMap.Builder<Class<*>?, Provider<*>> =
                ImmutableMap.builderWithExpectedSize(31)
            immutableMapBuilder.put(
                KidsBannerViewModel::class.java,
                appComponent.kidsBannerViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueTvViewModel::class.java,
                appComponent.catalogueTvViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            immutableMapBuilder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            immutableMapBuilder.put(
                GeoErrorViewModel::class.java,
                appComponent.geoErrorViewModelFactory
            )
            immutableMapBuilder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            immutableMapBuilder.put(
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory
            )
            immutableMapBuilder.put(
                GeneralBannerIndicatorViewModel::class.java,
                GeneralBannerIndicatorViewModel_Factory.create()
            )
            immutableMapBuilder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create()
            )
            immutableMapBuilder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            immutableMapBuilder.put(
                WatchingDownloadViewModel::class.java,
                watchingDownloadViewModelFactory
            )
            // buildOrThrow throws IllegalArgumentException on a duplicated class key, so such a
            // mistake shows up when the fragment is injected.
            val viewModelFactory = ViewModelFactory(
                immutableMapBuilder.buildOrThrow()
            )

            fragment.viewModelFactory = viewModelFactory
            // Returns the memoized adapter, built with the fragment captured in init.
            fragment.adapter = downloadAdapterProvider.get()
        }
    }
}
