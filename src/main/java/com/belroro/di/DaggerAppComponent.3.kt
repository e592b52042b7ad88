package com.belroro.di

import com.belroro.AppDelegate
import com.belroro.compose.account.NoAccountFragment
import com.belroro.compose.auth.restore.RestorePasswordFragment
import com.belroro.compose.auth.united.UnitedAuthFragment
import com.belroro.compose.catalogue.CatalogueFragment
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel_Factory
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel_Factory
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel_Factory
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel_Factory
import com.belroro.compose.catalogue.tv.channel.ChannelTvFragment
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel_Factory
import com.belroro.compose.debug.DebugFragment
import com.belroro.compose.errors.force_update.ForceUpdateFragment
import com.belroro.compose.errors.pbo.PboErrorFragment
import com.belroro.compose.errors.rooted_device.RootedDeviceFragment
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel_Factory
import com.belroro.compose.kids.create.KidsProfileCreateFragment
import com.belroro.compose.kids.errors.notfound.ContentErrorFragment
import com.belroro.compose.kids.errors.unavailable.UnavailableForKidsFragment
import com.belroro.compose.kids.home.KidsHomeFragment
import com.belroro.compose.onboarding.OnBoardingFragment
import com.belroro.compose.payment.site.PaymentSiteFragment
import com.belroro.compose.purchase.PurchaseProductFragment
import com.belroro.compose.search.SearchFragment
import com.belroro.compose.settings.SettingsFragment
import com.belroro.compose.settings.account.SettingsAccountFragment
import com.belroro.compose.settings.account.control.SettingsAccountControlFragment
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlFragment
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeFragment
import com.belroro.compose.settings.devices.SettingsDevicesFragment
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeFragment
import com.belroro.compose.settings.downloads.SettingsDownloadsFragment
import com.belroro.compose.settings.help.SettingsHelpFragment
import com.belroro.compose.settings.help.faq.SettingsHelpFaqFragment
import com.belroro.compose.settings.help.support.SettingsHelpSupportFragment
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.settings.kids.ChangeProfileViewModel_Factory
import com.belroro.compose.settings.kids.SettingsKidsFragment
import com.belroro.compose.settings.legal.SettingsLegalFragment
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsFragment
import com.belroro.compose.settings.profile.change.SettingsChangeProfilesFragment
import com.belroro.compose.settings.profile.create.SettingsProfileDataFragment
import com.belroro.compose.settings.profile.profiles.SettingsProfilesFragment
import com.belroro.compose.settings.purchases.SettingsPurchasesFragment
import com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverFragment
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentFragment
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsFragment
import com.belroro.compose.showcases.feature.ShowcaseFeatureIndicatorViewModel
import com.belroro.compose.showcases.feature.ShowcaseFeatureViewModel
import com.belroro.compose.showcases.feature.ShowcaseFeatureViewModel_Factory
import com.belroro.compose.showcases.lineitems.broadcast_category.ShowcaseLineItemBroadcastCategoryViewModel
import com.belroro.compose.showcases.lineitems.broadcast_category.ShowcaseLineItemBroadcastCategoryViewModel_Factory
import com.belroro.compose.showcases.lineitems.editors.ShowcaseLineItemEditorsViewModel
import com.belroro.compose.showcases.lineitems.editors.ShowcaseLineItemEditorsViewModel_Factory
import com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenreViewModel
import com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenreViewModel_Factory
import com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTvViewModel
import com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTvViewModel_Factory
import com.belroro.compose.showcases.lineitems.promo.episodes.ShowcaseLineItemEpisodeViewModel
import com.belroro.compose.showcases.lineitems.promo.episodes.ShowcaseLineItemEpisodeViewModel_Factory
import com.belroro.compose.showcases.lineitems.promo.seasons.ShowcaseLineItemSeasonsViewModel
import com.belroro.compose.showcases.lineitems.promo.seasons.ShowcaseLineItemSeasonsViewModel_Factory
import com.belroro.compose.showcases.lines.broadcast_category.ShowcaseLineBroadcastCategoryViewModel
import com.belroro.compose.showcases.lines.broadcast_category.ShowcaseLineBroadcastCategoryViewModel_Factory
import com.belroro.compose.showcases.lines.editors.ShowcaseLineEditorsViewModel
import com.belroro.compose.showcases.lines.editors.ShowcaseLineEditorsViewModel_Factory
import com.belroro.compose.showcases.lines.genres.ShowcaseLineGenresViewModel
import com.belroro.compose.showcases.lines.genres.ShowcaseLineGenresViewModel_Factory
import com.belroro.compose.showcases.lines.govtv.ShowcaseLineGovTvViewModel
import com.belroro.compose.showcases.lines.govtv.ShowcaseLineGovTvViewModel_Factory
import com.belroro.compose.showcases.lines.promo.editors.ShowcaseLinePromoEditorsViewModel
import com.belroro.compose.showcases.lines.promo.editors.ShowcaseLinePromoEditorsViewModel_Factory
import com.belroro.compose.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodesViewModel
import com.belroro.compose.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodesViewModel_Factory
import com.belroro.compose.showcases.lines.promo.external.ShowcaseLinePromoExternalViewModel
import com.belroro.compose.showcases.lines.promo.external.ShowcaseLinePromoExternalViewModel_Factory
import com.belroro.compose.showcases.lines.promo.playback.ShowcaseLinePromoPlaybackViewModel
import com.belroro.compose.showcases.lines.promo.playback.ShowcaseLinePromoPlaybackViewModel_Factory
import com.belroro.compose.showcases.lines.promo.product.ShowcaseLinePromoProductViewModel
import com.belroro.compose.showcases.lines.promo.product.ShowcaseLinePromoProductViewModel_Factory
import com.belroro.compose.showcases.lines.promo.seasons.ShowcaseLinePromoSeasonsViewModel
import com.belroro.compose.showcases.lines.promo.seasons.ShowcaseLinePromoSeasonsViewModel_Factory
import com.belroro.compose.showcases.lines.promo.subject.ShowcaseLinePromoSubjectViewModel
import com.belroro.compose.showcases.lines.promo.subject.ShowcaseLinePromoSubjectViewModel_Factory
import com.belroro.compose.splash.SplashFragment
import com.belroro.compose.video.broadcast.BroadcastCategoryFragment
import com.belroro.compose.video.collection.CollectionFragment
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.di.worker.AppWorkerFactory
import com.belroro.dialogs.geo_error.GeoErrorDialogFragment
import com.belroro.dialogs.pincode.PinCodeDialogFragment
import com.belroro.lists.general.lines.trailers.GeneralTrailersHolder
import com.belroro.mvvm.general.GeneralFragment
import com.belroro.mvvm.main.MainActivity
import com.belroro.mvvm.main.trailers.TrailersActivityFragment
import com.belroro.mvvm.payment.payture.PaytureFormFragment
import com.belroro.mvvm.player.PlayerActivity
import com.belroro.mvvm.player.settings.PlayerSettingsFragment
import com.belroro.mvvm.player.settings.subtitles.PlayerSettingsSubtitlesFragment
import com.belroro.mvvm.player.valvoro.PlayerValvoroActivity
import com.belroro.mvvm.video.VideoInfoFragment
import com.belroro.mvvm.video.seasons.VideoSeasonsFragment
import com.belroro.mvvm.watching.WatchingFragment
import com.belroro.mvvm.watching.download.WatchingDownloadFragment
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesFragment
import com.belroro.mvvm.watching.favorites.WatchingFavoritesFragment
import com.belroro.mvvm.watching.history.WatchingHistoryFragment
import com.belroro.mvvm.watching.purchases.WatchingPurchasesFragment
import com.belroro.services.FcmService
import com.belroro.services.RestoreDownloadService
import com.belroro.utils.AppsFlyerHelper
import com.belroro.widget.GeoErrorView
import com.belroro.widget.HboProductView
import com.belroro.widget.InternetProblemView
import com.belroro.widget.RatingView
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.ContentNotFoundViewModel_Factory
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel_Factory
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel_Factory
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.p2.a_2
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.internal.DaggerGenerated
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Never instantiated: the private constructor leaves the nested AppComponentImpl as the only
 * usable type in this file.
 */
@DaggerGenerated
class DaggerAppComponent private constructor() {

    /**
     * One instance of this class owns every injector factory and view model factory below. Each
     * AppDelegate passed to inject gets its own maps, built from these shared fields.
     */
    class AppComponentImpl constructor() : AppComponent {
        /**
         * Holds this same instance under a stable name, so code holding only this field still
         * reaches the component's providers.
         */
        val appComponent: AppComponentImpl = this

        /**
         * Each get() runs the lambda again and returns a new
         * RestoreDownloadServiceSubcomponentFactory; nothing here caches it. The other Provider
         * fields in this block follow the same rule.
         */
        val restoreDownloadServiceFactory: Provider<ServiceBuilderModule_BindRestoreDownloadService.RestoreDownloadServiceSubcomponent.Factory> = Provider<ServiceBuilderModule_BindRestoreDownloadService.RestoreDownloadServiceSubcomponent.Factory> { RestoreDownloadServiceSubcomponentFactory() }

        /**
         * Registered under MainActivity::class.java below. A lookup matches only that exact class,
         * so a subclass of MainActivity needs its own entry.
         */
        val mainActivityFactory: Provider<BuilderModule_BindMainActivity.MainActivitySubcomponent.Factory> = Provider<BuilderModule_BindMainActivity.MainActivitySubcomponent.Factory> { MainActivitySubcomponentFactory() }

        val splashFragmentFactory: Provider<BuilderModule_BindSplashFragment.SplashFragmentSubcomponent.Factory> = Provider<BuilderModule_BindSplashFragment.SplashFragmentSubcomponent.Factory> { SplashFragmentSubcomponentFactory() }

        val generalFragmentFactory: Provider<BuilderModule_BindGeneralFragment.GeneralFragmentSubcomponent.Factory> = Provider<BuilderModule_BindGeneralFragment.GeneralFragmentSubcomponent.Factory> { GeneralFragmentSubcomponentFactory() }

        val kidsHomeFragmentFactory: Provider<BuilderModule_BindKidsHomeFragment.KidsHomeFragmentSubcomponent.Factory> = Provider<BuilderModule_BindKidsHomeFragment.KidsHomeFragmentSubcomponent.Factory> { KidsHomeFragmentSubcomponentFactory() }

        val catalogueFragmentFactory: Provider<BuilderModule_BindCatalogueFragment.CatalogueFragmentSubcomponent.Factory> = Provider<BuilderModule_BindCatalogueFragment.CatalogueFragmentSubcomponent.Factory> { CatalogueFragmentSubcomponentFactory() }

        val channelTvFragmentFactory: Provider<BuilderModule_BindChannelTvFragment.ChannelTvFragmentSubcomponent.Factory> = Provider<BuilderModule_BindChannelTvFragment.ChannelTvFragmentSubcomponent.Factory> { ChannelTvFragmentSubcomponentFactory() }

        val searchFragmentFactory: Provider<BuilderModule_BindSearchFragment.SearchFragmentSubcomponent.Factory> = Provider<BuilderModule_BindSearchFragment.SearchFragmentSubcomponent.Factory> { SearchFragmentSubcomponentFactory() }

        val watchingFragmentFactory: Provider<BuilderModule_BindWatchingFragment.WatchingFragmentSubcomponent.Factory> = Provider<BuilderModule_BindWatchingFragment.WatchingFragmentSubcomponent.Factory> { WatchingFragmentSubcomponentFactory() }

        val watchingFavoritesFragmentFactory: Provider<BuilderModule_BindWatchingFavoritesFragment.WatchingFavoritesFragmentSubcomponent.Factory> = Provider<BuilderModule_BindWatchingFavoritesFragment.WatchingFavoritesFragmentSubcomponent.Factory> { WatchingFavoritesFragmentSubcomponentFactory() }

        val watchingDownloadFragmentFactory: Provider<BuilderModule_BindWatchingDownloadFragment.WatchingDownloadFragmentSubcomponent.Factory> = Provider<BuilderModule_BindWatchingDownloadFragment.WatchingDownloadFragmentSubcomponent.Factory> { WatchingDownloadFragmentSubcomponentFactory() }

        val watchingDownloadEpisodesFragmentFactory: Provider<BuilderModule_BindWatchingDownloadEpisodesFragment.WatchingDownloadEpisodesFragmentSubcomponent.Factory> = Provider<BuilderModule_BindWatchingDownloadEpisodesFragment.WatchingDownloadEpisodesFragmentSubcomponent.Factory> { WatchingDownloadEpisodesFragmentSubcomponentFactory() }

        val watchingHistoryFragmentFactory: Provider<BuilderModule_BindWatchingHistoryFragment.WatchingHistoryFragmentSubcomponent.Factory> = Provider<BuilderModule_BindWatchingHistoryFragment.WatchingHistoryFragmentSubcomponent.Factory> { WatchingHistoryFragmentSubcomponentFactory() }

        val settingsFragmentFactory: Provider<BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> = Provider<BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> { SettingsFragmentSubcomponentFactory() }

        /**
         * Every factory Provider declared here must also get an entry in
         * dispatchingAndroidInjector. A Provider left out of that map is never reached.
         */
        val settingsProfilesFragmentFactory: Provider<BuilderModule_BindSettingsProfilesFragment.SettingsProfilesFragmentSubcomponent.Factory> = Provider<BuilderModule_BindSettingsProfilesFragment.SettingsProfilesFragmentSubcomponent.Factory> { SettingsProfilesFragmentSubcomponentFactory() }

        /**
         * A Provider, not a value: inject calls get() on it each time, so whether AppDelegate sees
         * one shared helper depends on what the Provider returns.
         */
        val appsFlyerHelper: Provider<AppsFlyerHelper>

        /**
         * The view model factory fields from here down are stored in the map as they are, not via
         * get(). Every map built by inject therefore holds these same factory objects.
         */
        val kidsBannerViewModelFactory: KidsBannerViewModel_Factory

        val catalogueCollectionsViewModelFactory: CatalogueCollectionsViewModel_Factory

        val catalogueTvViewModelFactory: CatalogueTvViewModel_Factory

        val catalogueVideoViewModelFactory: CatalogueVideoViewModel_Factory

        val catalogueTrailersViewModelFactory: CatalogueTrailersViewModel_Factory

        val contentNotFoundViewModelFactory: ContentNotFoundViewModel_Factory

        val geoErrorViewModelFactory: GeoErrorViewModel_Factory

        val assetWithVideoViewModelFactory: AssetWithVideoViewModel_Factory

        val changeProfileViewModelFactory: ChangeProfileViewModel_Factory

        val catalogueBroadcastViewModelFactory: CatalogueBroadcastViewModel_Factory

        val showcaseFeatureViewModelFactory: ShowcaseFeatureViewModel_Factory

        val showcaseLineEditorsViewModelFactory: ShowcaseLineEditorsViewModel_Factory

        val showcaseLineBroadcastCategoryViewModelFactory: ShowcaseLineBroadcastCategoryViewModel_Factory

        val showcaseLinePromoEditorsViewModelFactory: ShowcaseLinePromoEditorsViewModel_Factory

        val showcaseLinePromoSubjectViewModelFactory: ShowcaseLinePromoSubjectViewModel_Factory

        val showcaseLinePromoProductViewModelFactory: ShowcaseLinePromoProductViewModel_Factory

        val showcaseLineGovTvViewModelFactory: ShowcaseLineGovTvViewModel_Factory

        val showcaseLinePromoPlaybackViewModelFactory: ShowcaseLinePromoPlaybackViewModel_Factory

        val showcaseLinePromoSeasonsViewModelFactory: ShowcaseLinePromoSeasonsViewModel_Factory

        val showcaseLinePromoExternalViewModelFactory: ShowcaseLinePromoExternalViewModel_Factory

        val showcaseLineGenresViewModelFactory: ShowcaseLineGenresViewModel_Factory

        val showcaseLinePromoEpisodesViewModelFactory: ShowcaseLinePromoEpisodesViewModel_Factory

        val showcaseLineItemEditorsViewModelFactory: ShowcaseLineItemEditorsViewModel_Factory

        val showcaseLineItemBroadcastCategoryViewModelFactory: ShowcaseLineItemBroadcastCategoryViewModel_Factory

        val showcaseLineItemGovTvViewModelFactory: ShowcaseLineItemGovTvViewModel_Factory

        val showcaseLineItemSeasonsViewModelFactory: ShowcaseLineItemSeasonsViewModel_Factory

        val showcaseLineItemGenreViewModelFactory: ShowcaseLineItemGenreViewModel_Factory

        val showcaseLineItemEpisodeViewModelFactory: ShowcaseLineItemEpisodeViewModel_Factory

        /**
         * Dagger's InstanceFactory returns the one instance it wraps on every get(). All workers
         * then share whatever that instance holds.
         */
        val downloadWorkerContextFactory: InstanceFactory<*>

        val downloadStateWorkerContextFactory: InstanceFactory<*>

        val notificationWorkerContextFactory: InstanceFactory<*>

        val consumeDownloadWorkerContextFactory: InstanceFactory<*>

        val syncDownloadsWorkerContextFactory: InstanceFactory<*>

        /**
         * The order matters only in that viewModelFactory is set last. Until inject returns,
         * AppDelegate has the android injector and the helper but no view model factory.
         */
        override fun inject(instance: AppDelegate) {
            instance.androidInjector = dispatchingAndroidInjector
            // get() runs once per inject call. The value is stored in the field and is not re-read
            // later.
            instance.appsFlyerHelper = appsFlyerHelper.get()
            // The expected size is 30: the 8 direct puts, 2 entries from each of the two helper
            // calls, then 18 more puts (8 + 2 + 2 + 18 = 30). It is a capacity hint only. When
            // adding or removing a view model, update it to keep it accurate.
            val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(30)
                .put(KidsBannerViewModel::class.java, kidsBannerViewModelFactory)
                .put(CatalogueCollectionsViewModel::class.java, catalogueCollectionsViewModelFactory)
                .put(CatalogueTvViewModel::class.java, catalogueTvViewModelFactory)
                .put(CatalogueVideoViewModel::class.java, catalogueVideoViewModelFactory)
                .put(CatalogueTrailersViewModel::class.java, catalogueTrailersViewModelFactory)
                .put(ContentNotFoundViewModel::class.java, contentNotFoundViewModelFactory)
                .put(GeoErrorViewModel::class.java, geoErrorViewModelFactory)
                .put(AssetWithVideoViewModel::class.java, assetWithVideoViewModelFactory)
            // Shared helpers that add the given entry and the entry for the second class
            a_2.q(builder, ChangeProfileViewModel::class.java, changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
            // GeneralBannerIndicatorViewModel and ShowcaseFeatureIndicatorViewModel have no
            // factory field in this class. Their entries come only from these two helper calls, so
            // removing a call drops that class from the map.
            a_2.p(builder, CatalogueBroadcastViewModel::class.java, catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
            // The helper calls break the put chain, so the remaining entries go on the same
            // builder variable. A new builder here would lose the first twelve entries.
            builder
                .put(ShowcaseFeatureViewModel::class.java, showcaseFeatureViewModelFactory)
                .put(ShowcaseLineEditorsViewModel::class.java, showcaseLineEditorsViewModelFactory)
                .put(ShowcaseLineBroadcastCategoryViewModel::class.java, showcaseLineBroadcastCategoryViewModelFactory)
                .put(ShowcaseLinePromoEditorsViewModel::class.java, showcaseLinePromoEditorsViewModelFactory)
                .put(ShowcaseLinePromoSubjectViewModel::class.java, showcaseLinePromoSubjectViewModelFactory)
                .put(ShowcaseLinePromoProductViewModel::class.java, showcaseLinePromoProductViewModelFactory)
                .put(ShowcaseLineGovTvViewModel::class.java, showcaseLineGovTvViewModelFactory)
                .put(ShowcaseLinePromoPlaybackViewModel::class.java, showcaseLinePromoPlaybackViewModelFactory)
                .put(ShowcaseLinePromoSeasonsViewModel::class.java, showcaseLinePromoSeasonsViewModelFactory)
                .put(ShowcaseLinePromoExternalViewModel::class.java, showcaseLinePromoExternalViewModelFactory)
                .put(ShowcaseLineGenresViewModel::class.java, showcaseLineGenresViewModelFactory)
                .put(ShowcaseLinePromoEpisodesViewModel::class.java, showcaseLinePromoEpisodesViewModelFactory)
                .put(ShowcaseLineItemEditorsViewModel::class.java, showcaseLineItemEditorsViewModelFactory)
                .put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, showcaseLineItemBroadcastCategoryViewModelFactory)
                .put(ShowcaseLineItemGovTvViewModel::class.java, showcaseLineItemGovTvViewModelFactory)
                .put(ShowcaseLineItemSeasonsViewModel::class.java, showcaseLineItemSeasonsViewModelFactory)
                .put(ShowcaseLineItemGenreViewModel::class.java, showcaseLineItemGenreViewModelFactory)
                .put(ShowcaseLineItemEpisodeViewModel::class.java, showcaseLineItemEpisodeViewModelFactory)
            // The map is fixed once built. A view model class added after this call is not seen by
            // the ViewModelFactory given to this AppDelegate.
            val map = builder.build(true)
            // Each inject call creates a fresh ViewModelFactory over a fresh map. Two AppDelegate
            // instances never share one, even though the factory values inside are the same
            // objects.
            instance.viewModelFactory = ViewModelFactory(map)
        }

        /**
         * A getter with no backing field: every read builds a new AppWorkerFactory and a new map
         * from the five InstanceFactory fields. Callers that need one instance must keep the
         * result. The five arguments are positional, so changing their order changes what the map
         * holds.
         */
        override val workerFactory: AppWorkerFactory get() = AppWorkerFactory(ImmutableMap.n(downloadWorkerContextFactory, downloadStateWorkerContextFactory, notificationWorkerContextFactory, consumeDownloadWorkerContextFactory, syncDownloadsWorkerContextFactory))

        /**
         * The suppression covers the cast in the return statement. The builder is typed to Any
         * values, so the compiler cannot check that each value is a Provider of an
         * AndroidInjector.Factory.
         */
        @Suppress("UNCHECKED_CAST")
        val dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
            get() {
                // 66 is the count of put calls below. Keep it equal to that count when entries
                // change.
                val map = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(66)
                    .put(RestoreDownloadService::class.java, restoreDownloadServiceFactory)
                    .put(MainActivity::class.java, mainActivityFactory)
                    .put(SplashFragment::class.java, splashFragmentFactory)
                    .put(GeneralFragment::class.java, generalFragmentFactory)
                    .put(KidsHomeFragment::class.java, kidsHomeFragmentFactory)
                    .put(CatalogueFragment::class.java, catalogueFragmentFactory)
                    .put(ChannelTvFragment::class.java, channelTvFragmentFactory)
                    .put(SearchFragment::class.java, searchFragmentFactory)
                    .put(WatchingFragment::class.java, watchingFragmentFactory)
                    .put(WatchingFavoritesFragment::class.java, watchingFavoritesFragmentFactory)
                    .put(WatchingDownloadFragment::class.java, watchingDownloadFragmentFactory)
                    .put(WatchingDownloadEpisodesFragment::class.java, watchingDownloadEpisodesFragmentFactory)
                    .put(WatchingHistoryFragment::class.java, watchingHistoryFragmentFactory)
                    .put(SettingsFragment::class.java, settingsFragmentFactory)
                    .put(SettingsProfilesFragment::class.java, settingsProfilesFragmentFactory)
                    .put(SettingsProfileDataFragment::class.java, settingsProfileDataFragmentFactory)
                    .put(SettingsAvatarsFragment::class.java, settingsAvatarsFragmentFactory)
                    .put(SettingsChangeProfilesFragment::class.java, settingsChangeProfilesFragmentFactory)
                    .put(NoAccountFragment::class.java, noAccountFragmentFactory)
                    .put(SettingsDownloadsFragment::class.java, settingsDownloadsFragmentFactory)
                    .put(SettingsDevicesFragment::class.java, settingsDevicesFragmentFactory)
                    .put(SettingsDeviceChangeFragment::class.java, settingsDeviceChangeFragmentFactory)
                    .put(SettingsAccountFragment::class.java, settingsAccountFragmentFactory)
                    .put(SettingsHelpFragment::class.java, settingsHelpFragmentFactory)
                    .put(SettingsLegalFragment::class.java, settingsLegalFragmentFactory)
                    .put(SettingsHelpFaqFragment::class.java, settingsHelpFaqFragmentFactory)
                    .put(SettingsHelpSupportFragment::class.java, settingsHelpSupportFragmentFactory)
                    .put(SettingsPurchasesFragment::class.java, settingsPurchasesFragmentFactory)
                    .put(SettingsPurchasesSubsFragment::class.java, settingsPurchasesSubsFragmentFactory)
                    .put(SettingsPurchasesRentFragment::class.java, settingsPurchasesRentFragmentFactory)
                    .put(SettingsPurchasesForeverFragment::class.java, settingsPurchasesForeverFragmentFactory)
                    .put(VideoInfoFragment::class.java, videoInfoFragmentFactory)
                    .put(VideoSeasonsFragment::class.java, videoSeasonsFragmentFactory)
                    .put(CollectionFragment::class.java, collectionFragmentFactory)
                    .put(OnBoardingFragment::class.java, onBoardingFragmentFactory)
                    .put(PboErrorFragment::class.java, pboErrorFragmentFactory)
                    .put(RootedDeviceFragment::class.java, rootedDeviceFragmentFactory)
                    .put(WatchingPurchasesFragment::class.java, watchingPurchasesFragmentFactory)
                    .put(PaymentSiteFragment::class.java, paymentSiteFragmentFactory)
                    .put(PaytureFormFragment::class.java, paytureFormFragmentFactory)
                    .put(ForceUpdateFragment::class.java, forceUpdateFragmentFactory)
                    .put(SettingsParentControlFragment::class.java, settingsParentControlFragmentFactory)
                    .put(SettingsPinCodeFragment::class.java, settingsPinCodeFragmentFactory)
                    .put(SettingsAccountControlFragment::class.java, settingsAccountControlFragmentFactory)
                    .put(UnitedAuthFragment::class.java, unitedAuthFragmentFactory)
                    .put(TrailersActivityFragment::class.java, trailersActivityFragmentFactory)
                    .put(PurchaseProductFragment::class.java, purchaseProductFragmentFactory)
                    .put(DebugFragment::class.java, debugFragmentFactory)
                    .put(KidsProfileCreateFragment::class.java, kidsProfileCreateFragmentFactory)
                    .put(UnavailableForKidsFragment::class.java, unavailableForKidsFragmentFactory)
                    .put(SettingsKidsFragment::class.java, settingsKidsFragmentFactory)
                    .put(ContentErrorFragment::class.java, contentErrorFragmentFactory)
                    .put(BroadcastCategoryFragment::class.java, broadcastCategoryFragmentFactory)
                    .put(PlayerActivity::class.java, playerActivityFactory)
                    .put(PlayerSettingsFragment::class.java, playerSettingsFragmentFactory)
                    .put(PlayerSettingsSubtitlesFragment::class.java, playerSettingsSubtitlesFragmentFactory)
                    .put(PlayerValvoroActivity::class.java, playerValvoroActivityFactory)
                    .put(RestorePasswordFragment::class.java, restorePasswordFragmentFactory)
                    .put(GeoErrorView::class.java, geoErrorViewFactory)
                    .put(RatingView::class.java, ratingViewFactory)
                    .put(InternetProblemView::class.java, internetProblemViewFactory)
                    .put(HboProductView::class.java, hboProductViewFactory)
                    .put(GeneralTrailersHolder::class.java, generalTrailersHolderFactory)
                    .put(FcmService::class.java, fcmServiceFactory)
                    .put(PinCodeDialogFragment::class.java, pinCodeDialogFragmentFactory)
                    .put(GeoErrorDialogFragment::class.java, geoErrorDialogFragmentFactory)
                    .build(true)
                // Empty string-keyed map: DispatchingAndroidInjector then resolves targets only
                // through the class-keyed map above. An object whose exact class has no entry
                // there gets no injection. inject on it throws IllegalArgumentException, and
                // maybeInject returns false.
                val map1 = ImmutableMap.of<String, javax.inject.Provider<AndroidInjector.Factory<*>>>()
                // Because of the unchecked cast, a wrongly typed value does not fail here. It
                // fails only when a lookup for that class tries to use it as a Provider.
                return DispatchingAndroidInjector(map as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, map1)
            }
    }
}
