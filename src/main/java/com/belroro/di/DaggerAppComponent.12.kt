package com.belroro.di

import androidx.lifecycle.ViewModel
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.settings.help.faq.SettingsHelpFaqFragment
import com.belroro.compose.settings.help.faq.SettingsHelpFaqViewModel
import com.belroro.compose.settings.help.faq.SettingsHelpFaqViewModel_Factory
import com.belroro.compose.settings.help.support.SettingsHelpSupportFragment
import com.belroro.compose.settings.help.support.SettingsHelpSupportViewModel
import com.belroro.compose.settings.help.support.SettingsHelpSupportViewModel_Factory
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.settings.legal.SettingsLegalFragment
import com.belroro.compose.settings.legal.SettingsLegalViewModel
import com.belroro.compose.settings.legal.SettingsLegalViewModel_Factory
import com.belroro.compose.settings.purchases.SettingsPurchasesFragment
import com.belroro.compose.settings.purchases.SettingsPurchasesViewModel
import com.belroro.compose.settings.purchases.SettingsPurchasesViewModel_Factory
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
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.p2.a_2
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

// Subcomponent implementations that inject the settings purchase, help and legal fragments
// and build their view model factories from the shared app component.
//
// Members of the app component used here:
//   val settingsRouterProvider: Provider<SettingsRouter>
//   val billingRepositoryProvider: Provider<BillingRepository>
//   val resourceReaderProvider: Provider<ResourceReader>
//   val appLauncherProvider: Provider<AppLauncher>
//   val analyticsHelperProvider: Provider<AnalyticsHelper>
//   val mainRouterProvider: Provider<MainRouter>
//   val moshiProvider: Provider<Moshi>
//   val dialogResolverProvider: Provider<DialogResolver>
//   val billingManagerProvider: Provider<BillingManager>
//   val unleashRepositoryProvider: Provider<UnleashRepository>
//   val deviceRepositoryProvider: Provider<DeviceRepository>
//   val commonRepositoryProvider: Provider<CommonRepository>
//   val accountManagerProvider: Provider<AccountManager>
//   val supportRepositoryProvider: Provider<SupportRepository>
//   val contentResolverProvider: Provider<ContentResolver>
//   val kidsBannerViewModelFactoryProvider: KidsBannerViewModel_Factory
//   val catalogueCollectionsViewModelFactoryProvider: CatalogueCollectionsViewModel_Factory
//   val catalogueTvViewModelFactoryProvider: CatalogueTvViewModel_Factory
//   val catalogueVideoViewModelFactoryProvider: CatalogueVideoViewModel_Factory
//   val catalogueTrailersViewModelFactoryProvider: CatalogueTrailersViewModel_Factory
//   val contentNotFoundViewModelFactoryProvider: ContentNotFoundViewModel_Factory
//   val geoErrorViewModelFactoryProvider: GeoErrorViewModel_Factory
//   val assetWithVideoViewModelFactoryProvider: AssetWithVideoViewModel_Factory
//   val changeProfileViewModelFactoryProvider: ChangeProfileViewModel_Factory
//   val catalogueBroadcastViewModelFactoryProvider: CatalogueBroadcastViewModel_Factory
//   val showcaseFeatureViewModelFactoryProvider: ShowcaseFeatureViewModel_Factory
//   val showcaseLineEditorsViewModelFactoryProvider: ShowcaseLineEditorsViewModel_Factory
//   val showcaseLineBroadcastCategoryViewModelFactoryProvider: ShowcaseLineBroadcastCategoryViewModel_Factory
//   val showcaseLinePromoEditorsViewModelFactoryProvider: ShowcaseLinePromoEditorsViewModel_Factory
//   val showcaseLinePromoSubjectViewModelFactoryProvider: ShowcaseLinePromoSubjectViewModel_Factory
//   val showcaseLinePromoProductViewModelFactoryProvider: ShowcaseLinePromoProductViewModel_Factory
//   val showcaseLineGovTvViewModelFactoryProvider: ShowcaseLineGovTvViewModel_Factory
//   val showcaseLinePromoPlaybackViewModelFactoryProvider: ShowcaseLinePromoPlaybackViewModel_Factory
//   val showcaseLinePromoSeasonsViewModelFactoryProvider: ShowcaseLinePromoSeasonsViewModel_Factory
//   val showcaseLinePromoExternalViewModelFactoryProvider: ShowcaseLinePromoExternalViewModel_Factory
//   val showcaseLineGenresViewModelFactoryProvider: ShowcaseLineGenresViewModel_Factory
//   val showcaseLinePromoEpisodesViewModelFactoryProvider: ShowcaseLinePromoEpisodesViewModel_Factory
//   val showcaseLineItemEditorsViewModelFactoryProvider: ShowcaseLineItemEditorsViewModel_Factory
//   val showcaseLineItemBroadcastCategoryViewModelFactoryProvider: ShowcaseLineItemBroadcastCategoryViewModel_Factory
//   val showcaseLineItemGovTvViewModelFactoryProvider: ShowcaseLineItemGovTvViewModel_Factory
//   val showcaseLineItemSeasonsViewModelFactoryProvider: ShowcaseLineItemSeasonsViewModel_Factory
//   val showcaseLineItemGenreViewModelFactoryProvider: ShowcaseLineItemGenreViewModel_Factory
//   val showcaseLineItemEpisodeViewModelFactoryProvider: ShowcaseLineItemEpisodeViewModel_Factory
//   fun dispatchingAndroidInjector(): DispatchingAndroidInjector<Any>
@DaggerGenerated
class DaggerAppComponent {
    /**
     * Subcomponent for SettingsPurchasesFragment. Its init runs once per instance and builds the
     * one screen-specific factory. Each inject call then gives the fragment an injector and a new
     * view model factory.
     */
    class SettingsPurchasesFragmentSubcomponentImpl(
        val appComponentImpl: AppComponentImpl,
    ) : BuilderModule_BindSettingsPurchasesFragment.SettingsPurchasesFragmentSubcomponent {
        /**
         * This is the only map value that does not come from appComponentImpl. It is built once in
         * init and reused by every inject call on this instance.
         */
        val settingsPurchasesViewModelProvider: SettingsPurchasesViewModel_Factory

        init {
            val appComponentImpl = appComponentImpl
            // Only providers are passed here, so no dependency of SettingsPurchasesViewModel is
            // resolved yet. The factory pulls them when its get() builds the view model. The
            // arguments are positional and must follow the factory constructor's parameter order,
            // so reordering them changes which provider feeds which parameter.
            this.settingsPurchasesViewModelProvider =
                SettingsPurchasesViewModel_Factory(
                    appComponentImpl.settingsRouterProvider,
                    appComponentImpl.mainRouterProvider,
                    appComponentImpl.billingRepositoryProvider,
                    appComponentImpl.moshiProvider,
                    appComponentImpl.dialogResolverProvider,
                    appComponentImpl.resourceReaderProvider,
                    appComponentImpl.billingManagerProvider,
                    appComponentImpl.unleashRepositoryProvider,
                    appComponentImpl.analyticsHelperProvider,
                )
        }

        /**
         * Sets two fields on the fragment and caches nothing between calls. Every call builds a
         * new ImmutableMap and a new ViewModelFactory. The provider objects placed in the map are
         * the same fields on each call.
         */
        override fun inject(`instance`: SettingsPurchasesFragment) {
            // The injector comes from the app component, not from this subcomponent. All five
            // settings subcomponents fill this field through the same call.
            `instance`.androidInjector = this.appComponentImpl.dispatchingAndroidInjector()
            // 31 is only a sizing hint. The Guava builder neither fails nor drops entries if the
            // real count differs. This method adds 27 entries through direct put calls. The map is
            // keyed by view model class, and each value is a provider of that class.
            val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<out ViewModel>>(31)
            // The shared entries from here down to ShowcaseLineItemEpisodeViewModel all read from
            // appComponentImpl. They are repeated in every settings subcomponent. A class added to
            // only one copy is available only to that fragment's factory.
            builder.put(KidsBannerViewModel::class.java, this.appComponentImpl.kidsBannerViewModelFactoryProvider)
            builder.put(CatalogueCollectionsViewModel::class.java, this.appComponentImpl.catalogueCollectionsViewModelFactoryProvider)
            builder.put(CatalogueTvViewModel::class.java, this.appComponentImpl.catalogueTvViewModelFactoryProvider)
            builder.put(CatalogueVideoViewModel::class.java, this.appComponentImpl.catalogueVideoViewModelFactoryProvider)
            builder.put(CatalogueTrailersViewModel::class.java, this.appComponentImpl.catalogueTrailersViewModelFactoryProvider)
            builder.put(ContentNotFoundViewModel::class.java, this.appComponentImpl.contentNotFoundViewModelFactoryProvider)
            builder.put(GeoErrorViewModel::class.java, this.appComponentImpl.geoErrorViewModelFactoryProvider)
            builder.put(AssetWithVideoViewModel::class.java, this.appComponentImpl.assetWithVideoViewModelFactoryProvider)
            a_2.q(builder, ChangeProfileViewModel::class.java, this.appComponentImpl.changeProfileViewModelFactoryProvider, GeneralBannerIndicatorViewModel::class.java)
            a_2.p(builder, CatalogueBroadcastViewModel::class.java, this.appComponentImpl.catalogueBroadcastViewModelFactoryProvider, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, this.appComponentImpl.showcaseFeatureViewModelFactoryProvider)
            builder.put(ShowcaseLineEditorsViewModel::class.java, this.appComponentImpl.showcaseLineEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, this.appComponentImpl.showcaseLineBroadcastCategoryViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java, this.appComponentImpl.showcaseLinePromoEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java, this.appComponentImpl.showcaseLinePromoSubjectViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoProductViewModel::class.java, this.appComponentImpl.showcaseLinePromoProductViewModelFactoryProvider)
            builder.put(ShowcaseLineGovTvViewModel::class.java, this.appComponentImpl.showcaseLineGovTvViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, this.appComponentImpl.showcaseLinePromoPlaybackViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, this.appComponentImpl.showcaseLinePromoSeasonsViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java, this.appComponentImpl.showcaseLinePromoExternalViewModelFactoryProvider)
            builder.put(ShowcaseLineGenresViewModel::class.java, this.appComponentImpl.showcaseLineGenresViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, this.appComponentImpl.showcaseLinePromoEpisodesViewModelFactoryProvider)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java, this.appComponentImpl.showcaseLineItemEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, this.appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactoryProvider)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, this.appComponentImpl.showcaseLineItemGovTvViewModelFactoryProvider)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java, this.appComponentImpl.showcaseLineItemSeasonsViewModelFactoryProvider)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, this.appComponentImpl.showcaseLineItemGenreViewModelFactoryProvider)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java, this.appComponentImpl.showcaseLineItemEpisodeViewModelFactoryProvider)
            // The screen-specific entry goes last. Its key must not repeat any class registered
            // above. Only this subcomponent registers SettingsPurchasesViewModel, so the other
            // settings fragments' factories have no entry for it.
            builder.put(SettingsPurchasesViewModel::class.java, this.settingsPurchasesViewModelProvider)
            // buildOrThrow throws IllegalArgumentException if any key was put twice. A duplicate
            // class therefore fails when the fragment is injected, not at compile time.
            val map = builder.buildOrThrow()
            // The map cannot change after it is built. A later inject call replaces this factory
            // rather than adding entries to it.
            `instance`.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * Subcomponent for SettingsPurchasesSubsFragment, with the same shape as the purchases
     * subcomponent. Its own view model is SettingsPurchasesSubViewModel. That view model needs
     * five providers and has no main router, Moshi, dialog resolver, billing manager or Unleash
     * repository.
     */
    class SettingsPurchasesSubsFragmentSubcomponentImpl(
        val appComponentImpl: AppComponentImpl,
    ) : BuilderModule_BindSettingsPurchasesSubsFragment.SettingsPurchasesSubsFragmentSubcomponent {
        val settingsPurchasesSubViewModelProvider: SettingsPurchasesSubViewModel_Factory

        init {
            val appComponentImpl = appComponentImpl
            // Five positional providers, in the order of SettingsPurchasesSubViewModel_Factory's
            // constructor parameters. None of them is asked for a value until the factory's get()
            // runs.
            this.settingsPurchasesSubViewModelProvider =
                SettingsPurchasesSubViewModel_Factory(
                    appComponentImpl.settingsRouterProvider,
                    appComponentImpl.billingRepositoryProvider,
                    appComponentImpl.resourceReaderProvider,
                    appComponentImpl.appLauncherProvider,
                    appComponentImpl.analyticsHelperProvider,
                )
        }

        override fun inject(`instance`: SettingsPurchasesSubsFragment) {
            `instance`.androidInjector = this.appComponentImpl.dispatchingAndroidInjector()
            // This uses the same 31 hint as the other settings subcomponents. Here too, 27 entries
            // come from direct put calls.
            val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<out ViewModel>>(31)
            builder.put(KidsBannerViewModel::class.java, this.appComponentImpl.kidsBannerViewModelFactoryProvider)
            builder.put(CatalogueCollectionsViewModel::class.java, this.appComponentImpl.catalogueCollectionsViewModelFactoryProvider)
            builder.put(CatalogueTvViewModel::class.java, this.appComponentImpl.catalogueTvViewModelFactoryProvider)
            builder.put(CatalogueVideoViewModel::class.java, this.appComponentImpl.catalogueVideoViewModelFactoryProvider)
            builder.put(CatalogueTrailersViewModel::class.java, this.appComponentImpl.catalogueTrailersViewModelFactoryProvider)
            builder.put(ContentNotFoundViewModel::class.java, this.appComponentImpl.contentNotFoundViewModelFactoryProvider)
            builder.put(GeoErrorViewModel::class.java, this.appComponentImpl.geoErrorViewModelFactoryProvider)
            builder.put(AssetWithVideoViewModel::class.java, this.appComponentImpl.assetWithVideoViewModelFactoryProvider)
            a_2.q(builder, ChangeProfileViewModel::class.java, this.appComponentImpl.changeProfileViewModelFactoryProvider, GeneralBannerIndicatorViewModel::class.java)
            a_2.p(builder, CatalogueBroadcastViewModel::class.java, this.appComponentImpl.catalogueBroadcastViewModelFactoryProvider, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, this.appComponentImpl.showcaseFeatureViewModelFactoryProvider)
            builder.put(ShowcaseLineEditorsViewModel::class.java, this.appComponentImpl.showcaseLineEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, this.appComponentImpl.showcaseLineBroadcastCategoryViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java, this.appComponentImpl.showcaseLinePromoEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java, this.appComponentImpl.showcaseLinePromoSubjectViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoProductViewModel::class.java, this.appComponentImpl.showcaseLinePromoProductViewModelFactoryProvider)
            builder.put(ShowcaseLineGovTvViewModel::class.java, this.appComponentImpl.showcaseLineGovTvViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, this.appComponentImpl.showcaseLinePromoPlaybackViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, this.appComponentImpl.showcaseLinePromoSeasonsViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java, this.appComponentImpl.showcaseLinePromoExternalViewModelFactoryProvider)
            builder.put(ShowcaseLineGenresViewModel::class.java, this.appComponentImpl.showcaseLineGenresViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, this.appComponentImpl.showcaseLinePromoEpisodesViewModelFactoryProvider)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java, this.appComponentImpl.showcaseLineItemEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, this.appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactoryProvider)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, this.appComponentImpl.showcaseLineItemGovTvViewModelFactoryProvider)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java, this.appComponentImpl.showcaseLineItemSeasonsViewModelFactoryProvider)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, this.appComponentImpl.showcaseLineItemGenreViewModelFactoryProvider)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java, this.appComponentImpl.showcaseLineItemEpisodeViewModelFactoryProvider)
            // This is the one entry that differs from the other settings maps. Registering a class
            // already put above would make buildOrThrow throw during inject.
            builder.put(SettingsPurchasesSubViewModel::class.java, this.settingsPurchasesSubViewModelProvider)
            val map = builder.buildOrThrow()
            `instance`.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * Subcomponent for SettingsHelpSupportFragment. Its view model has the longest dependency list
     * of the five, at nine providers. That list includes the device, support, account and content
     * resolver providers, which no other settings view model here takes.
     */
    class SettingsHelpSupportFragmentSubcomponentImpl(
        val appComponentImpl: AppComponentImpl,
    ) : BuilderModule_BindSettingsHelpSupportFragment.SettingsHelpSupportFragmentSubcomponent {
        val settingsHelpSupportViewModelProvider: SettingsHelpSupportViewModel_Factory

        init {
            val appComponentImpl = appComponentImpl
            // Nine positional providers, whose order must follow
            // SettingsHelpSupportViewModel_Factory's parameters. The view model and its
            // dependencies are built only when the factory's get() is called.
            this.settingsHelpSupportViewModelProvider =
                SettingsHelpSupportViewModel_Factory(
                    appComponentImpl.settingsRouterProvider,
                    appComponentImpl.deviceRepositoryProvider,
                    appComponentImpl.commonRepositoryProvider,
                    appComponentImpl.supportRepositoryProvider,
                    appComponentImpl.accountManagerProvider,
                    appComponentImpl.dialogResolverProvider,
                    appComponentImpl.resourceReaderProvider,
                    appComponentImpl.contentResolverProvider,
                    appComponentImpl.appLauncherProvider,
                )
        }

        override fun inject(`instance`: SettingsHelpSupportFragment) {
            // This is the same app-wide dispatching injector call as in the other settings
            // subcomponents.
            `instance`.androidInjector = this.appComponentImpl.dispatchingAndroidInjector()
            val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<out ViewModel>>(31)
            builder.put(KidsBannerViewModel::class.java, this.appComponentImpl.kidsBannerViewModelFactoryProvider)
            builder.put(CatalogueCollectionsViewModel::class.java, this.appComponentImpl.catalogueCollectionsViewModelFactoryProvider)
            builder.put(CatalogueTvViewModel::class.java, this.appComponentImpl.catalogueTvViewModelFactoryProvider)
            builder.put(CatalogueVideoViewModel::class.java, this.appComponentImpl.catalogueVideoViewModelFactoryProvider)
            builder.put(CatalogueTrailersViewModel::class.java, this.appComponentImpl.catalogueTrailersViewModelFactoryProvider)
            builder.put(ContentNotFoundViewModel::class.java, this.appComponentImpl.contentNotFoundViewModelFactoryProvider)
            builder.put(GeoErrorViewModel::class.java, this.appComponentImpl.geoErrorViewModelFactoryProvider)
            builder.put(AssetWithVideoViewModel::class.java, this.appComponentImpl.assetWithVideoViewModelFactoryProvider)
            a_2.q(builder, ChangeProfileViewModel::class.java, this.appComponentImpl.changeProfileViewModelFactoryProvider, GeneralBannerIndicatorViewModel::class.java)
            a_2.p(builder, CatalogueBroadcastViewModel::class.java, this.appComponentImpl.catalogueBroadcastViewModelFactoryProvider, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, this.appComponentImpl.showcaseFeatureViewModelFactoryProvider)
            builder.put(ShowcaseLineEditorsViewModel::class.java, this.appComponentImpl.showcaseLineEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, this.appComponentImpl.showcaseLineBroadcastCategoryViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java, this.appComponentImpl.showcaseLinePromoEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java, this.appComponentImpl.showcaseLinePromoSubjectViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoProductViewModel::class.java, this.appComponentImpl.showcaseLinePromoProductViewModelFactoryProvider)
            builder.put(ShowcaseLineGovTvViewModel::class.java, this.appComponentImpl.showcaseLineGovTvViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, this.appComponentImpl.showcaseLinePromoPlaybackViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, this.appComponentImpl.showcaseLinePromoSeasonsViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java, this.appComponentImpl.showcaseLinePromoExternalViewModelFactoryProvider)
            builder.put(ShowcaseLineGenresViewModel::class.java, this.appComponentImpl.showcaseLineGenresViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, this.appComponentImpl.showcaseLinePromoEpisodesViewModelFactoryProvider)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java, this.appComponentImpl.showcaseLineItemEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, this.appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactoryProvider)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, this.appComponentImpl.showcaseLineItemGovTvViewModelFactoryProvider)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java, this.appComponentImpl.showcaseLineItemSeasonsViewModelFactoryProvider)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, this.appComponentImpl.showcaseLineItemGenreViewModelFactoryProvider)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java, this.appComponentImpl.showcaseLineItemEpisodeViewModelFactoryProvider)
            // The help support view model is registered only in this fragment's map. A duplicate
            // of any shared key here would fail in buildOrThrow.
            builder.put(SettingsHelpSupportViewModel::class.java, this.settingsHelpSupportViewModelProvider)
            val map = builder.buildOrThrow()
            `instance`.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * Subcomponent for SettingsHelpFaqFragment. Its view model needs only three providers: the
     * settings router, the app launcher and the common repository.
     */
    class SettingsHelpFaqFragmentSubcomponentImpl(
        val appComponentImpl: AppComponentImpl,
    ) : BuilderModule_BindSettingsHelpFaqFragment.SettingsHelpFaqFragmentSubcomponent {
        val settingsHelpFaqViewModelProvider: SettingsHelpFaqViewModel_Factory

        init {
            val appComponentImpl = appComponentImpl
            // Three positional providers, in the order of SettingsHelpFaqViewModel_Factory's
            // parameters. Nothing is resolved until the factory's get() runs.
            this.settingsHelpFaqViewModelProvider =
                SettingsHelpFaqViewModel_Factory(
                    appComponentImpl.settingsRouterProvider,
                    appComponentImpl.appLauncherProvider,
                    appComponentImpl.commonRepositoryProvider,
                )
        }

        override fun inject(`instance`: SettingsHelpFaqFragment) {
            `instance`.androidInjector = this.appComponentImpl.dispatchingAndroidInjector()
            val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<out ViewModel>>(31)
            builder.put(KidsBannerViewModel::class.java, this.appComponentImpl.kidsBannerViewModelFactoryProvider)
            builder.put(CatalogueCollectionsViewModel::class.java, this.appComponentImpl.catalogueCollectionsViewModelFactoryProvider)
            builder.put(CatalogueTvViewModel::class.java, this.appComponentImpl.catalogueTvViewModelFactoryProvider)
            builder.put(CatalogueVideoViewModel::class.java, this.appComponentImpl.catalogueVideoViewModelFactoryProvider)
            builder.put(CatalogueTrailersViewModel::class.java, this.appComponentImpl.catalogueTrailersViewModelFactoryProvider)
            builder.put(ContentNotFoundViewModel::class.java, this.appComponentImpl.contentNotFoundViewModelFactoryProvider)
            builder.put(GeoErrorViewModel::class.java, this.appComponentImpl.geoErrorViewModelFactoryProvider)
            builder.put(AssetWithVideoViewModel::class.java, this.appComponentImpl.assetWithVideoViewModelFactoryProvider)
            a_2.q(builder, ChangeProfileViewModel::class.java, this.appComponentImpl.changeProfileViewModelFactoryProvider, GeneralBannerIndicatorViewModel::class.java)
            a_2.p(builder, CatalogueBroadcastViewModel::class.java, this.appComponentImpl.catalogueBroadcastViewModelFactoryProvider, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, this.appComponentImpl.showcaseFeatureViewModelFactoryProvider)
            builder.put(ShowcaseLineEditorsViewModel::class.java, this.appComponentImpl.showcaseLineEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, this.appComponentImpl.showcaseLineBroadcastCategoryViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java, this.appComponentImpl.showcaseLinePromoEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java, this.appComponentImpl.showcaseLinePromoSubjectViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoProductViewModel::class.java, this.appComponentImpl.showcaseLinePromoProductViewModelFactoryProvider)
            builder.put(ShowcaseLineGovTvViewModel::class.java, this.appComponentImpl.showcaseLineGovTvViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, this.appComponentImpl.showcaseLinePromoPlaybackViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, this.appComponentImpl.showcaseLinePromoSeasonsViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java, this.appComponentImpl.showcaseLinePromoExternalViewModelFactoryProvider)
            builder.put(ShowcaseLineGenresViewModel::class.java, this.appComponentImpl.showcaseLineGenresViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, this.appComponentImpl.showcaseLinePromoEpisodesViewModelFactoryProvider)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java, this.appComponentImpl.showcaseLineItemEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, this.appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactoryProvider)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, this.appComponentImpl.showcaseLineItemGovTvViewModelFactoryProvider)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java, this.appComponentImpl.showcaseLineItemSeasonsViewModelFactoryProvider)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, this.appComponentImpl.showcaseLineItemGenreViewModelFactoryProvider)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java, this.appComponentImpl.showcaseLineItemEpisodeViewModelFactoryProvider)
            // This is the only FAQ-specific entry. Everything above it matches the other settings
            // maps.
            builder.put(SettingsHelpFaqViewModel::class.java, this.settingsHelpFaqViewModelProvider)
            val map = builder.buildOrThrow()
            `instance`.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * Subcomponent for SettingsLegalFragment. Its view model needs the settings router, the common
     * repository and the resource reader.
     */
    class SettingsLegalFragmentSubcomponentImpl(
        val appComponentImpl: AppComponentImpl,
    ) : BuilderModule_BindSettingsLegalFragment.SettingsLegalFragmentSubcomponent {
        val settingsLegalViewModelProvider: SettingsLegalViewModel_Factory

        init {
            val appComponentImpl = appComponentImpl
            // Three positional providers, in the order of SettingsLegalViewModel_Factory's
            // parameters. As with the other settings factories, nothing is built until get() is
            // called.
            this.settingsLegalViewModelProvider =
                SettingsLegalViewModel_Factory(
                    appComponentImpl.settingsRouterProvider,
                    appComponentImpl.commonRepositoryProvider,
                    appComponentImpl.resourceReaderProvider,
                )
        }

        override fun inject(`instance`: SettingsLegalFragment) {
            `instance`.androidInjector = this.appComponentImpl.dispatchingAndroidInjector()
            val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<out ViewModel>>(31)
            builder.put(KidsBannerViewModel::class.java, this.appComponentImpl.kidsBannerViewModelFactoryProvider)
            builder.put(CatalogueCollectionsViewModel::class.java, this.appComponentImpl.catalogueCollectionsViewModelFactoryProvider)
            builder.put(CatalogueTvViewModel::class.java, this.appComponentImpl.catalogueTvViewModelFactoryProvider)
            builder.put(CatalogueVideoViewModel::class.java, this.appComponentImpl.catalogueVideoViewModelFactoryProvider)
            builder.put(CatalogueTrailersViewModel::class.java, this.appComponentImpl.catalogueTrailersViewModelFactoryProvider)
            builder.put(ContentNotFoundViewModel::class.java, this.appComponentImpl.contentNotFoundViewModelFactoryProvider)
            builder.put(GeoErrorViewModel::class.java, this.appComponentImpl.geoErrorViewModelFactoryProvider)
            builder.put(AssetWithVideoViewModel::class.java, this.appComponentImpl.assetWithVideoViewModelFactoryProvider)
            a_2.q(builder, ChangeProfileViewModel::class.java, this.appComponentImpl.changeProfileViewModelFactoryProvider, GeneralBannerIndicatorViewModel::class.java)
            a_2.p(builder, CatalogueBroadcastViewModel::class.java, this.appComponentImpl.catalogueBroadcastViewModelFactoryProvider, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, this.appComponentImpl.showcaseFeatureViewModelFactoryProvider)
            builder.put(ShowcaseLineEditorsViewModel::class.java, this.appComponentImpl.showcaseLineEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, this.appComponentImpl.showcaseLineBroadcastCategoryViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java, this.appComponentImpl.showcaseLinePromoEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java, this.appComponentImpl.showcaseLinePromoSubjectViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoProductViewModel::class.java, this.appComponentImpl.showcaseLinePromoProductViewModelFactoryProvider)
            builder.put(ShowcaseLineGovTvViewModel::class.java, this.appComponentImpl.showcaseLineGovTvViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, this.appComponentImpl.showcaseLinePromoPlaybackViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, this.appComponentImpl.showcaseLinePromoSeasonsViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java, this.appComponentImpl.showcaseLinePromoExternalViewModelFactoryProvider)
            builder.put(ShowcaseLineGenresViewModel::class.java, this.appComponentImpl.showcaseLineGenresViewModelFactoryProvider)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, this.appComponentImpl.showcaseLinePromoEpisodesViewModelFactoryProvider)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java, this.appComponentImpl.showcaseLineItemEditorsViewModelFactoryProvider)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, this.appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactoryProvider)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, this.appComponentImpl.showcaseLineItemGovTvViewModelFactoryProvider)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java, this.appComponentImpl.showcaseLineItemSeasonsViewModelFactoryProvider)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, this.appComponentImpl.showcaseLineItemGenreViewModelFactoryProvider)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java, this.appComponentImpl.showcaseLineItemEpisodeViewModelFactoryProvider)
            // Only this subcomponent registers SettingsLegalViewModel. Its key must stay distinct
            // from the shared classes above, or buildOrThrow throws.
            builder.put(SettingsLegalViewModel::class.java, this.settingsLegalViewModelProvider)
            val map = builder.buildOrThrow()
            `instance`.viewModelFactory = ViewModelFactory(map)
        }
    }
}
