package com.belroro.di

import com.belroro.compose.account.NoAccountFragment
import com.belroro.compose.account.NoAccountViewModel
import com.belroro.compose.account.NoAccountViewModel_Factory
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.settings.devices.SettingsDevicesFragment
import com.belroro.compose.settings.devices.SettingsDevicesViewModel
import com.belroro.compose.settings.devices.SettingsDevicesViewModel_Factory
import com.belroro.compose.settings.downloads.SettingsDownloadsFragment
import com.belroro.compose.settings.downloads.SettingsDownloadsViewModel
import com.belroro.compose.settings.downloads.SettingsDownloadsViewModel_Factory
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.settings.profile.OnAvatarChangeListener
import com.belroro.compose.settings.profile.change.SettingsChangeProfilesFragment
import com.belroro.compose.settings.profile.change.SettingsChangeProfilesViewModel
import com.belroro.compose.settings.profile.change.SettingsChangeProfilesViewModel_Factory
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
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.devices.DevicesRepository
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.DownloadHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.p2.a_2
import dagger.internal.DaggerGenerated
import dagger.internal.DelegateFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

// Nested subcomponent implementations for the settings devices, downloads,
// no-account, change-profiles and avatars screens, each of which injects its
// fragment and builds its view model factory map.
@DaggerGenerated
class DaggerAppComponent private constructor() {

    /**
     * This resolves every dependency through appComponent. The only provider it owns is the
     * devices view model factory.
     */
    class SettingsDevicesFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
    ) : BuilderModule_BindSettingsDevicesFragment.SettingsDevicesFragmentSubcomponent {
        /**
         * Assigned once in init and shared by every fragment this subcomponent injects.
         */
        val settingsDevicesViewModelFactory: SettingsDevicesViewModel_Factory

        /**
         * Calls no get(); it only passes the four app-wide providers to the factory, in the order
         * its constructor declares them.
         */
        init {
            val settingsRouter: Provider<SettingsRouter> = this.appComponent.settingsRouter
            val deviceRepository: Provider<DeviceRepository> =
                this.appComponent.deviceRepository
            val devicesRepositoryProvider: Provider<DevicesRepository> =
                this.appComponent.devicesRepositoryProvider
            val analyticsHelper: Provider<AnalyticsHelper> = this.appComponent.analyticsHelper
            settingsDevicesViewModelFactory = SettingsDevicesViewModel_Factory(
                settingsRouter,
                deviceRepository,
                devicesRepositoryProvider,
                analyticsHelper,
            )
        }

        override fun inject(instance: Any) {
            // The cast throws ClassCastException for anything but a SettingsDevicesFragment, since
            // the Any parameter gives no compile-time check.
            injectSettingsDevicesFragment(instance as SettingsDevicesFragment)
        }

        private fun injectSettingsDevicesFragment(
            instance: SettingsDevicesFragment,
        ): SettingsDevicesFragment {
            // Every fragment type in this file receives the same app-wide injector from
            // appComponent.
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // A new ViewModelFactory and a new map are built on every inject call, and nothing is
            // cached between fragments. The providers placed in the map are the shared ones from
            // appComponent, except the last.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Any, Provider<*>>(31).apply {
                    // Every entry up to the final put is identical in all four subcomponents and
                    // comes from appComponent. When a shared view model is added, all four lists
                    // need the same change.
                    put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
                    put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
                    put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
                    put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
                    put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
                    put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
                    put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
                    put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
                    a_2.q(this, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
                    a_2.p(this, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
                    put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
                    put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
                    put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
                    put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
                    put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
                    put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
                    put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
                    put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
                    put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
                    put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
                    put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
                    put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
                    put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
                    put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
                    put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
                    put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
                    put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
                    put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
                    // This is the only screen-specific entry. Its provider belongs to this
                    // subcomponent, is created once in init and is reused by every injection.
                    put(
                        SettingsDevicesViewModel::class.java,
                        settingsDevicesViewModelFactory,
                    )
                }.a(true),
            )
            // inject discards this return value.
            return instance
        }
    }

    /**
     * This resolves every dependency through appComponent. The only provider it owns is the
     * downloads view model factory.
     */
    class SettingsDownloadsFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
    ) : BuilderModule_BindSettingsDownloadsFragment.SettingsDownloadsFragmentSubcomponent {
        val settingsDownloadsViewModelFactory: SettingsDownloadsViewModel_Factory

        /**
         * Calls no get(); it only passes the six app-wide providers to the factory, in constructor
         * order.
         */
        init {
            val settingsRouter: Provider<SettingsRouter> = this.appComponent.settingsRouter
            val settingsRepository: Provider<SettingsRepository> =
                this.appComponent.settingsRepository
            val resourceReader: Provider<ResourceReader> = this.appComponent.resourceReader
            val dialogResolver: Provider<DialogResolver> = this.appComponent.dialogResolver
            val downloadHelperProvider: Provider<DownloadHelper> =
                this.appComponent.downloadHelperProvider
            val analyticsHelper: Provider<AnalyticsHelper> = this.appComponent.analyticsHelper
            settingsDownloadsViewModelFactory =
                SettingsDownloadsViewModel_Factory(
                    settingsRouter,
                    settingsRepository,
                    resourceReader,
                    dialogResolver,
                    downloadHelperProvider,
                    analyticsHelper,
                )
        }

        override fun inject(instance: Any) {
            // The cast throws ClassCastException for anything but a SettingsDownloadsFragment.
            injectSettingsDownloadsFragment(instance as SettingsDownloadsFragment)
        }

        private fun injectSettingsDownloadsFragment(
            instance: SettingsDownloadsFragment,
        ): SettingsDownloadsFragment {
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // Built fresh on each injection, with the same shared entries as the other screens
            // plus the downloads factory at the end.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Any, Provider<*>>(31).apply {
                    put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
                    put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
                    put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
                    put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
                    put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
                    put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
                    put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
                    put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
                    a_2.q(this, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
                    a_2.p(this, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
                    put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
                    put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
                    put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
                    put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
                    put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
                    put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
                    put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
                    put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
                    put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
                    put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
                    put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
                    put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
                    put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
                    put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
                    put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
                    put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
                    put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
                    put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
                    // This is the only entry that comes from this subcomponent rather than
                    // appComponent.
                    put(
                        SettingsDownloadsViewModel::class.java,
                        settingsDownloadsViewModelFactory,
                    )
                }.a(true),
            )
            return instance
        }
    }

    /**
     * This resolves every dependency through appComponent. The only provider it owns is the
     * no-account view model factory.
     */
    class NoAccountFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
    ) : BuilderModule_BindNoAccountFragment.NoAccountFragmentSubcomponent {
        val noAccountViewModelFactory: NoAccountViewModel_Factory

        /**
         * Calls no get(); it only passes the five app-wide providers to the factory, in
         * constructor order. This screen needs both the auth router and the main router.
         */
        init {
            val authRouterProvider: Provider<AuthRouter> = this.appComponent.authRouterProvider
            val commonRepository: Provider<CommonRepository> = this.appComponent.commonRepository
            val mainRouter: Provider<MainRouter> = this.appComponent.mainRouter
            val analyticsHelper: Provider<AnalyticsHelper> = this.appComponent.analyticsHelper
            val resourceReader: Provider<ResourceReader> = this.appComponent.resourceReader
            noAccountViewModelFactory =
                NoAccountViewModel_Factory(
                    authRouterProvider,
                    commonRepository,
                    mainRouter,
                    analyticsHelper,
                    resourceReader,
                )
        }

        override fun inject(instance: Any) {
            // The cast throws ClassCastException for anything but a NoAccountFragment.
            injectNoAccountFragment(instance as NoAccountFragment)
        }

        private fun injectNoAccountFragment(instance: NoAccountFragment): NoAccountFragment {
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // Built fresh on each injection, with the same shared entries as the other screens
            // plus the no-account factory at the end.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Any, Provider<*>>(31).apply {
                    put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
                    put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
                    put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
                    put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
                    put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
                    put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
                    put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
                    put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
                    a_2.q(this, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
                    a_2.p(this, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
                    put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
                    put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
                    put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
                    put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
                    put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
                    put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
                    put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
                    put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
                    put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
                    put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
                    put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
                    put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
                    put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
                    put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
                    put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
                    put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
                    put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
                    put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
                    // This is the only entry that comes from this subcomponent rather than
                    // appComponent.
                    put(
                        NoAccountViewModel::class.java,
                        noAccountViewModelFactory,
                    )
                }.a(true),
            )
            return instance
        }
    }

    /**
     * This resolves every dependency through appComponent. The only provider it owns is the
     * change-profiles view model factory.
     */
    class SettingsChangeProfilesFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
    ) : BuilderModule_BindSettingsChangeProfilesFragment.SettingsChangeProfilesFragmentSubcomponent {
        val settingsChangeProfilesViewModelFactory: SettingsChangeProfilesViewModel_Factory

        /**
         * Calls no get(); it only passes the three app-wide providers to the factory, in
         * constructor order.
         */
        init {
            val accountManager: Provider<AccountManager> = this.appComponent.accountManager
            val settingsRouter: Provider<SettingsRouter> = this.appComponent.settingsRouter
            val analyticsHelper: Provider<AnalyticsHelper> = this.appComponent.analyticsHelper
            settingsChangeProfilesViewModelFactory = SettingsChangeProfilesViewModel_Factory(
                accountManager,
                settingsRouter,
                analyticsHelper,
            )
        }

        override fun inject(instance: Any) {
            // The cast throws ClassCastException for anything but a
            // SettingsChangeProfilesFragment.
            injectSettingsChangeProfilesFragment(instance as SettingsChangeProfilesFragment)
        }

        private fun injectSettingsChangeProfilesFragment(
            instance: SettingsChangeProfilesFragment,
        ): SettingsChangeProfilesFragment {
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // Built fresh on each injection, with the same shared entries as the other screens
            // plus the change-profiles factory at the end.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Any, Provider<*>>(31).apply {
                    put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
                    put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
                    put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
                    put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
                    put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
                    put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
                    put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
                    put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
                    a_2.q(this, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
                    a_2.p(this, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
                    put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
                    put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
                    put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
                    put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
                    put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
                    put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
                    put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
                    put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
                    put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
                    put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
                    put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
                    put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
                    put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
                    put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
                    put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
                    put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
                    put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
                    put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
                    // This is the only entry that comes from this subcomponent rather than
                    // appComponent.
                    put(
                        SettingsChangeProfilesViewModel::class.java,
                        settingsChangeProfilesViewModelFactory,
                    )
                }.a(true),
            )
            return instance
        }
    }

    /**
     * Unlike the four subcomponents above, this one takes nothing through its constructor and has
     * no init block. All of its fields start unassigned and must be filled in before anything
     * reads them.
     */
    class SettingsAvatarsFragmentSubcomponentImpl : BuilderModule_BindSettingsAvatarsFragment.SettingsAvatarsFragmentSubcomponent {
        /**
         * Reading any lateinit field here before it is assigned throws
         * UninitializedPropertyAccessException, so whoever wires this object must set every field
         * first.
         */
        lateinit var appComponent: AppComponentImpl

        /**
         * This has the same factory type the change-profiles subcomponent builds, not a type of
         * its own.
         */
        lateinit var changeProfilesViewModelFactory: SettingsChangeProfilesViewModel_Factory

        /**
         * InstanceFactory wraps an object that already exists, so every get() returns that same
         * object rather than building a new one.
         */
        lateinit var fragmentFactory: InstanceFactory<*>

        /**
         * DelegateFactory is Dagger's provider whose target is assigned after it is created, the
         * usual way of closing a dependency cycle. Calling get() on it before its delegate has
         * been set throws IllegalStateException.
         */
        lateinit var avatarsViewModelDelegate: DelegateFactory<*>

        lateinit var avatarChangeListener: Provider<OnAvatarChangeListener>
    }
}
