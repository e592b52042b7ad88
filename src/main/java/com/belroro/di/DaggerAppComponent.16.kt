package com.belroro.di

import androidx.lifecycle.ViewModel
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel_Factory
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.settings.SettingsFragment
import com.belroro.compose.settings.SettingsViewModel
import com.belroro.compose.settings.SettingsViewModel_Factory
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
import com.belroro.lists.watching.download.DownloadAdapter
import com.belroro.lists.watching.history.HistoryAdapter
import com.belroro.mvvm.watching.download.WatchingDownloadViewModel_Factory
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesFragment
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesFragmentModule_Companion_ProvideWatchingDownloadAdapterFactory
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesViewModel
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesViewModel_Factory
import com.belroro.mvvm.watching.history.WatchingHistoryFragment
import com.belroro.mvvm.watching.history.WatchingHistoryFragmentModule_Companion_ProvideWatchingHistoryAdapterFactory
import com.belroro.mvvm.watching.history.WatchingHistoryViewModel
import com.belroro.mvvm.watching.history.WatchingHistoryViewModel_Factory
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.common.collect.ImmutableMap
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Provider

@DaggerGenerated
class DaggerAppComponent {


    /**
     * Injector for a SettingsFragment. Unlike the two watching subcomponents, it receives its
     * dependencies through lateinit properties instead of a constructor, and it builds no adapter.
     */
    class SettingsFragmentSubcomponentImpl : BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent {
        lateinit var appComponent: AppComponentImpl

        lateinit var settingsViewModelFactory: SettingsViewModel_Factory

        /**
         * appComponent and settingsViewModelFactory are lateinit and must both be assigned before
         * this runs. Otherwise the first read throws UninitializedPropertyAccessException.
         */
        override fun inject(instance: SettingsFragment) {
            // Gives the fragment the app component's dispatching injector, which dagger.android
            // uses to inject fragments attached beneath this one.
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // View model class -> provider map handed to the fragment's ViewModelFactory
            val builder: ImmutableMap.Builder<Class<out ViewModel>, Provider<ViewModel>> =
                ImmutableMap.builderWithExpectedSize(31)
            // The 31 passed to builderWithExpectedSize is the 30 entries shared by every fragment
            // in this file plus SettingsViewModel. It only presizes the builder, so a wrong count
            // costs a resize, not an error. Each cast is unchecked: nothing ties a key class to
            // the factory beside it, so every pairing must be kept correct by hand.
            builder.put(
                KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>
            )
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
            builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
            builder.put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory as Provider<ViewModel>)
            // GeneralBannerIndicatorViewModel_Factory.create() and the
            // ShowcaseFeatureIndicatorViewModel factory below take no arguments, so those two
            // models draw nothing from appComponent. Unlike the other entries, which reuse
            // factories held by appComponent, these get a new factory object on each inject.
            builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
            builder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>
            )
            // Only this fragment's map carries SettingsViewModel. The other maps in this file have
            // no entry for it, and this one has none for the watching view models.
            builder.put(
                SettingsViewModel::class.java,
                settingsViewModelFactory as Provider<ViewModel>
            )
            // Guava's build() throws IllegalArgumentException if the same class was put twice, so
            // each view model may appear only once. The map is rebuilt on every inject call, so
            // each injection gets a new ViewModelFactory.
            val map = builder.build()
            instance.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * Injector for a WatchingHistoryFragment. Everything except the per-inject map is built once
     * in the constructor, so repeated inject calls share the same view model factory and adapter.
     */
    class WatchingHistoryFragmentSubcomponentImpl :
        BuilderModule_BindWatchingHistoryFragment.WatchingHistoryFragmentSubcomponent {
        val appComponent: AppComponentImpl

        val watchingHistoryViewModelFactory: WatchingHistoryViewModel_Factory

        val viewModelFactoryFactory: ViewModelFactory_Factory

        val historyAdapterProvider: Provider<HistoryAdapter>

        /**
         * The adapter is built for the fragment passed here, not for the instance later given to
         * inject. This subcomponent is therefore meant for that one fragment.
         */
        constructor(
            appComponent: AppComponentImpl,
            watchingHistoryFragment: WatchingHistoryFragment?
        ) {
            this.appComponent = appComponent
            // Each argument is a provider, not a value, so every repository or helper is fetched
            // when a WatchingHistoryViewModel is created, not at construction. The arguments are
            // positional and must follow the parameter order of create.
            watchingHistoryViewModelFactory = WatchingHistoryViewModel_Factory.create(
                appComponent.showCasesRepositoryProvider,
                appComponent.experienceRepositoryProvider,
                appComponent.playBackHelperProvider,
                appComponent.contentRepositoryProvider,
                appComponent.mainRouterProvider,
                appComponent.resourceReaderProvider,
                appComponent.playbackChangeConsumerProvider,
                appComponent.geoErrorConsumerProvider,
                appComponent.analyticsHelperProvider,
                appComponent.dialogResolverProvider
            )
            // Holds the same 31 entries as the map built in inject, but as a provider graph
            // captured once here. The adapter gets its ViewModelFactory through this provider, not
            // from the instance assigned in inject. If an entry is added to one list and not the
            // other, the fragment and its adapter resolve different sets of view models. The count
            // of 31 is the 30 shared entries plus WatchingHistoryViewModel.
            viewModelFactoryFactory = ViewModelFactory_Factory.create(
                MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(31)
                    .put(
                        KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueCollectionsViewModel::class.java,
                        appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueTvViewModel::class.java,
                        appComponent.catalogueTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueVideoViewModel::class.java,
                        appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueTrailersViewModel::class.java,
                        appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ContentNotFoundViewModel::class.java,
                        appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>
                    )
                    .put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
                    .put(
                        AssetWithVideoViewModel::class.java,
                        appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ChangeProfileViewModel::class.java,
                        appComponent.changeProfileViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        GeneralBannerIndicatorViewModel::class.java,
                        GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>
                    )
                    .put(
                        CatalogueBroadcastViewModel::class.java,
                        appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseFeatureIndicatorViewModel::class.java,
                        ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseFeatureViewModel::class.java,
                        appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineEditorsViewModel::class.java,
                        appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineBroadcastCategoryViewModel::class.java,
                        appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoEditorsViewModel::class.java,
                        appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoSubjectViewModel::class.java,
                        appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoProductViewModel::class.java,
                        appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineGovTvViewModel::class.java,
                        appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoPlaybackViewModel::class.java,
                        appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoSeasonsViewModel::class.java,
                        appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoExternalViewModel::class.java,
                        appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineGenresViewModel::class.java,
                        appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoEpisodesViewModel::class.java,
                        appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemEditorsViewModel::class.java,
                        appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                        appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemGovTvViewModel::class.java,
                        appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemSeasonsViewModel::class.java,
                        appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemGenreViewModel::class.java,
                        appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemEpisodeViewModel::class.java,
                        appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        WatchingHistoryViewModel::class.java,
                        watchingHistoryViewModelFactory as Provider<ViewModel>
                    )
                    .build()
            )
            // DoubleCheck memoizes the adapter. Every get() on this subcomponent returns the same
            // HistoryAdapter, including on repeated inject calls, and the first call creates it
            // under a lock. This must come after viewModelFactoryFactory is assigned, because the
            // adapter factory is built from it; Kotlin rejects reading a val in the constructor
            // before it is assigned.
            historyAdapterProvider = DoubleCheck.provider(
                WatchingHistoryFragmentModule_Companion_ProvideWatchingHistoryAdapterFactory.create(
                    viewModelFactoryFactory, InstanceFactory.create(watchingHistoryFragment)
                )
            )
        }

        override fun inject(instance: WatchingHistoryFragment) {
            // As in the settings subcomponent, this hands over the app-wide dispatching injector
            // for fragments attached beneath this one.
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // View model class -> provider map handed to the fragment's ViewModelFactory
            val builder: ImmutableMap.Builder<Class<out ViewModel>, Provider<ViewModel>> =
                ImmutableMap.builderWithExpectedSize(31)
            builder.put(
                KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>
            )
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
            builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
            builder.put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory as Provider<ViewModel>)
            builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
            builder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>
            )
            // The one entry not shared with the other subcomponents. Its factory is made once in
            // the constructor, so all injections through this subcomponent use the same one.
            builder.put(
                WatchingHistoryViewModel::class.java,
                watchingHistoryViewModelFactory as Provider<ViewModel>
            )
            // Same rule as in the settings subcomponent: a duplicate key makes build() throw, and
            // a fresh map and ViewModelFactory are made per inject.
            val map = builder.build()
            instance.viewModelFactory = ViewModelFactory(map)
            // This returns the same adapter on every inject of this subcomponent because its
            // provider is DoubleCheck-wrapped. It does not use the instance.viewModelFactory
            // assigned just above.
            instance.adapter = historyAdapterProvider.get()
        }
    }

    /**
     * Injector for a WatchingDownloadEpisodesFragment, built the same way as the history
     * subcomponent: its factories and adapter are fixed in the constructor, and only the map is
     * rebuilt on each inject.
     */
    class WatchingDownloadEpisodesFragmentSubcomponentImpl :
        BuilderModule_BindWatchingDownloadEpisodesFragment.WatchingDownloadEpisodesFragmentSubcomponent {
        val appComponent: AppComponentImpl

        val watchingDownloadEpisodesViewModelFactory: WatchingDownloadEpisodesViewModel_Factory

        val viewModelFactoryFactory: ViewModelFactory_Factory

        val downloadAdapterProvider: Provider<DownloadAdapter>

        /**
         * As in the history subcomponent, the adapter is bound to the fragment passed here, even
         * if inject is later handed another instance.
         */
        constructor(
            appComponent: AppComponentImpl,
            watchingDownloadEpisodesFragment: WatchingDownloadEpisodesFragment?
        ) {
            this.appComponent = appComponent
            // Each argument is a provider, so each dependency is fetched when a
            // WatchingDownloadEpisodesViewModel is created. The arguments are positional and must
            // match the order of create.
            watchingDownloadEpisodesViewModelFactory = WatchingDownloadEpisodesViewModel_Factory.create(
                appComponent.downloadRepositoryProvider,
                appComponent.downloadVideoRepositoryProvider,
                appComponent.mainRouterProvider,
                appComponent.dialogResolverProvider,
                appComponent.resourceReaderProvider,
                appComponent.downloadHelperProvider,
                appComponent.playBackHelperProvider,
                appComponent.refreshDownloadsConsumerProvider,
                appComponent.analyticsHelperProvider
            )
            // Must list the same entries as the map in inject, because the download adapter
            // resolves view models through this provider rather than through
            // instance.viewModelFactory. The count of 31 is the 30 shared entries plus
            // WatchingDownloadEpisodesViewModel.
            viewModelFactoryFactory = ViewModelFactory_Factory.create(
                MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(31)
                    .put(
                        KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueCollectionsViewModel::class.java,
                        appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueTvViewModel::class.java,
                        appComponent.catalogueTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueVideoViewModel::class.java,
                        appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueTrailersViewModel::class.java,
                        appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ContentNotFoundViewModel::class.java,
                        appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>
                    )
                    .put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
                    .put(
                        AssetWithVideoViewModel::class.java,
                        appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ChangeProfileViewModel::class.java,
                        appComponent.changeProfileViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        GeneralBannerIndicatorViewModel::class.java,
                        GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>
                    )
                    .put(
                        CatalogueBroadcastViewModel::class.java,
                        appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseFeatureIndicatorViewModel::class.java,
                        ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseFeatureViewModel::class.java,
                        appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineEditorsViewModel::class.java,
                        appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineBroadcastCategoryViewModel::class.java,
                        appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoEditorsViewModel::class.java,
                        appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoSubjectViewModel::class.java,
                        appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoProductViewModel::class.java,
                        appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineGovTvViewModel::class.java,
                        appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoPlaybackViewModel::class.java,
                        appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoSeasonsViewModel::class.java,
                        appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoExternalViewModel::class.java,
                        appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineGenresViewModel::class.java,
                        appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoEpisodesViewModel::class.java,
                        appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemEditorsViewModel::class.java,
                        appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                        appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemGovTvViewModel::class.java,
                        appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemSeasonsViewModel::class.java,
                        appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemGenreViewModel::class.java,
                        appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemEpisodeViewModel::class.java,
                        appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        WatchingDownloadEpisodesViewModel::class.java,
                        watchingDownloadEpisodesViewModelFactory as Provider<ViewModel>
                    )
                    .build()
            )
            // Same pattern as the history adapter. It is memoized per subcomponent and built from
            // viewModelFactoryFactory and the constructor's fragment, so it must stay after both
            // of those are assigned.
            downloadAdapterProvider = DoubleCheck.provider(
                WatchingDownloadEpisodesFragmentModule_Companion_ProvideWatchingDownloadAdapterFactory.create(
                    viewModelFactoryFactory, InstanceFactory.create(watchingDownloadEpisodesFragment)
                )
            )
        }

        override fun inject(instance: WatchingDownloadEpisodesFragment) {
            // Hands over the app-wide dispatching injector so fragments attached beneath this one
            // can be injected.
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // View model class -> provider map handed to the fragment's ViewModelFactory
            val builder: ImmutableMap.Builder<Class<out ViewModel>, Provider<ViewModel>> =
                ImmutableMap.builderWithExpectedSize(31)
            builder.put(
                KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>
            )
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
            builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
            builder.put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory as Provider<ViewModel>)
            builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
            builder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>
            )
            // The only entry specific to this subcomponent. It uses the factory created once in
            // the constructor.
            builder.put(
                WatchingDownloadEpisodesViewModel::class.java,
                watchingDownloadEpisodesViewModelFactory as Provider<ViewModel>
            )
            // A duplicate key makes build() throw. A fresh map and ViewModelFactory are made on
            // each inject call.
            val map = builder.build()
            instance.viewModelFactory = ViewModelFactory(map)
            // This returns the single memoized DownloadAdapter, built from viewModelFactoryFactory
            // rather than from the instance.viewModelFactory set just above.
            instance.adapter = downloadAdapterProvider.get()
        }
    }

    /**
     * All four fields are lateinit and there is no constructor. Reading any of them before it is
     * assigned throws UninitializedPropertyAccessException. downloadAdapter holds a Provider, not
     * an adapter.
     */
    class WatchingDownloadFragmentSubcomponentImpl :
        BuilderModule_BindWatchingDownloadFragment.WatchingDownloadFragmentSubcomponent {
        lateinit var appComponent: AppComponentImpl

        lateinit var watchingDownloadViewModelFactory: WatchingDownloadViewModel_Factory

        lateinit var viewModelFactoryFactory: ViewModelFactory_Factory

        lateinit var downloadAdapter: Provider<DownloadAdapter>
    }
}
