package com.belroro.di

import androidx.lifecycle.ViewModel
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.errors.force_update.ForceUpdateFragment
import com.belroro.compose.errors.force_update.ForceUpdateViewModel
import com.belroro.compose.errors.force_update.ForceUpdateViewModel_Factory
import com.belroro.compose.errors.rooted_device.RootedDeviceViewModel_Factory
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel_Factory
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.payment.site.PaymentSiteFragment
import com.belroro.compose.payment.site.PaymentSiteViewModel
import com.belroro.compose.payment.site.PaymentSiteViewModel_Factory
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
import com.belroro.lists.watching.purchases.WatchingPurchasesAdapter
import com.belroro.mvvm.payment.payture.PaytureFormFragment
import com.belroro.mvvm.payment.payture.PaytureFormViewModel
import com.belroro.mvvm.payment.payture.PaytureFormViewModel_Factory
import com.belroro.mvvm.watching.purchases.WatchingPurchasesFragment
import com.belroro.mvvm.watching.purchases.WatchingPurchasesFragmentModule_Companion_ProvideWatchingPurchasesAdapterFactory
import com.belroro.mvvm.watching.purchases.WatchingPurchasesViewModel
import com.belroro.mvvm.watching.purchases.WatchingPurchasesViewModel_Factory
import com.google.common.collect.ImmutableMap
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Provider

/**
 * Each nested class injects one fragment type. Every inject call gives the fragment a
 * ViewModelFactory whose map holds the same 30 shared ViewModel providers taken from appComponent,
 * plus one provider for that fragment's own ViewModel. Adding a shared ViewModel therefore means
 * adding the same entry to every map below and raising the size passed to the builder.
 */
@DaggerGenerated
class DaggerAppComponent {

    /**
     * Both fields are lateinit, and inject reads both. Whoever creates this object must assign
     * appComponent and forceUpdateViewModelFactory before inject runs, otherwise the first read
     * throws UninitializedPropertyAccessException.
     */
    class ForceUpdateFragmentSubcomponentImpl : BuilderModule_BindForceUpdateFragment.ForceUpdateFragmentSubcomponent {

        lateinit var appComponent: AppComponentImpl

        lateinit var forceUpdateViewModelFactory: ForceUpdateViewModel_Factory

        /**
         * Order matters only in that both assignments read appComponent. The map's last entry is
         * this subcomponent's forceUpdateViewModelFactory, not one from appComponent.
         */
        override fun inject(instance: ForceUpdateFragment) {
            instance.dispatchingAndroidInjector = appComponent.dispatchingAndroidInjector()
            // A new map and a new ViewModelFactory are built on every inject call, so fragments
            // never share a factory instance. The 31 is 30 shared keys plus ForceUpdateViewModel.
            // Guava treats it only as a presizing hint, so a wrong count does not fail.
            // buildOrThrow does fail: it throws IllegalArgumentException if any key appears twice,
            // for example if ForceUpdateViewModel were also added to the shared set.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Class<out ViewModel?>, Provider<out ViewModel?>>(31).put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory).put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory).put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory).put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory).put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory).put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory).put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory).put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory).put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory).put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create()).put(CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory).put(
                    ShowcaseFeatureIndicatorViewModel::class.java,
                    ShowcaseFeatureIndicatorViewModel_Factory.create(),
                ).put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory).put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory).put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory).put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory).put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory).put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory).put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory).put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory).put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory).put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory).put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory).put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory).put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory).put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory).put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory).put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory).put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory).put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory).put(
                    ForceUpdateViewModel::class.java,
                    forceUpdateViewModelFactory,
                ).buildOrThrow(),
            )
        }
    }

    /**
     * Unlike the lateinit form above, appComponent is required at construction and the ViewModel
     * factory is built in init. It is therefore ready before any inject call.
     */
    class PaytureFormFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
    ) : BuilderModule_BindPaytureFormFragment.PaytureFormFragmentSubcomponent {

        val paytureFormViewModelFactory: PaytureFormViewModel_Factory

        init {
            // Built once per subcomponent and reused by every inject call on it. The arguments are
            // positional and must follow the order of PaytureFormViewModel_Factory's constructor
            // parameters. Two swapped arguments of the same type would still compile but would
            // wire the wrong dependency.
            this.paytureFormViewModelFactory = PaytureFormViewModel_Factory(
                appComponent.mainRouter,
                appComponent.settingsRouter,
                appComponent.basketRepository,
                appComponent.paytureOrderProducer,
                appComponent.resourceReader,
                appComponent.billingRepository,
                appComponent.dialogResolver,
                appComponent.moshi,
                appComponent.commonRepository,
                appComponent.billingManager,
                appComponent.analyticsHelper,
            )
        }

        override fun inject(instance: PaytureFormFragment) {
            instance.dispatchingAndroidInjector = appComponent.dispatchingAndroidInjector()
            // Same 30 shared entries as every other map here, plus PaytureFormViewModel as the
            // 31st key. A duplicate key makes buildOrThrow throw at inject time, not at
            // construction.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Class<out ViewModel?>, Provider<out ViewModel?>>(31).put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory).put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory).put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory).put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory).put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory).put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory).put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory).put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory).put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory).put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create()).put(CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory).put(
                    ShowcaseFeatureIndicatorViewModel::class.java,
                    ShowcaseFeatureIndicatorViewModel_Factory.create(),
                ).put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory).put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory).put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory).put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory).put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory).put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory).put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory).put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory).put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory).put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory).put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory).put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory).put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory).put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory).put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory).put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory).put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory).put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory).put(
                    PaytureFormViewModel::class.java,
                    paytureFormViewModelFactory,
                ).buildOrThrow(),
            )
        }
    }

    /**
     * The interface name refers to BuilderModule_BindGooglePayUnavailableFragment while the
     * injected type is PaymentSiteFragment. The pairing is fixed by the interface this class
     * implements, not by the class name.
     */
    class PaymentSiteFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
    ) : BuilderModule_BindGooglePayUnavailableFragment.PaymentSiteFragmentSubcomponent {

        val paymentSiteViewModelFactory: PaymentSiteViewModel_Factory

        init {
            // Created once in init and shared by every inject call on this subcomponent. The three
            // arguments are positional and follow PaymentSiteViewModel_Factory's constructor
            // order.
            this.paymentSiteViewModelFactory = PaymentSiteViewModel_Factory(
                appComponent.appLauncher,
                appComponent.mainRouter,
                appComponent.paymentSiteOrderProducer,
            )
        }

        override fun inject(instance: PaymentSiteFragment) {
            instance.dispatchingAndroidInjector = appComponent.dispatchingAndroidInjector()
            // 30 shared entries plus PaymentSiteViewModel make 31. buildOrThrow rejects a repeated
            // key, so PaymentSiteViewModel must not also be among the shared ones.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Class<out ViewModel?>, Provider<out ViewModel?>>(31).put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory).put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory).put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory).put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory).put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory).put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory).put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory).put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory).put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory).put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create()).put(CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory).put(
                    ShowcaseFeatureIndicatorViewModel::class.java,
                    ShowcaseFeatureIndicatorViewModel_Factory.create(),
                ).put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory).put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory).put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory).put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory).put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory).put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory).put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory).put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory).put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory).put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory).put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory).put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory).put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory).put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory).put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory).put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory).put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory).put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory).put(
                    PaymentSiteViewModel::class.java,
                    paymentSiteViewModelFactory,
                ).buildOrThrow(),
            )
        }
    }

    /**
     * Both fields are lateinit and nothing here assigns them. Any code reading them must set them
     * first, or the read throws UninitializedPropertyAccessException.
     */
    class RootedDeviceFragmentSubcomponentImpl() : BuilderModule_BindRootedDeviceFragment.RootedDeviceFragmentSubcomponent {

        lateinit var appComponent: AppComponentImpl

        lateinit var rootedDeviceViewModelFactory: RootedDeviceViewModel_Factory
    }

    /**
     * The fragment passed in here is captured for the adapter provider. The adapter is bound to
     * watchingPurchasesFragmentArg, not to whichever instance is later passed to inject. Callers
     * are expected to inject the same fragment they built the subcomponent with.
     */
    class WatchingPurchasesFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
        watchingPurchasesFragmentArg: WatchingPurchasesFragment
    ) : BuilderModule_BindWatchingPurchasesFragment.WatchingPurchasesFragmentSubcomponent {

        val watchingPurchasesViewModelFactory: WatchingPurchasesViewModel_Factory

        val viewModelFactoryFactory: ViewModelFactory_Factory

        val watchingPurchasesAdapterProvider: Provider<WatchingPurchasesAdapter>

        /**
         * Assignment order is required. The provider map reads watchingPurchasesViewModelFactory,
         * and the adapter provider reads viewModelFactoryFactory, so each must be assigned before
         * the next step uses it.
         */
        init {
            this.watchingPurchasesViewModelFactory = WatchingPurchasesViewModel_Factory(
                appComponent.showCasesRepository,
                appComponent.billingRepository,
                appComponent.resourceReader,
                appComponent.mainRouter,
                appComponent.commonRepository,
                appComponent.accountManager,
                appComponent.analyticsHelper,
            )
            // A second, separate copy of the same 31 entries, held as a MapProviderFactory for the
            // adapter's own ViewModelFactory. It is not the map that inject builds. When the
            // shared set changes, this copy must change with the inject map, or the adapter and
            // the fragment would resolve ViewModels from different sets.
            this.viewModelFactoryFactory = ViewModelFactory_Factory(
                MapProviderFactory.builder<Class<out ViewModel?>, ViewModel?>(31).put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory).put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory).put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory).put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory).put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory).put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory).put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory).put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory).put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory).put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create()).put(CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory).put(
                        ShowcaseFeatureIndicatorViewModel::class.java,
                        ShowcaseFeatureIndicatorViewModel_Factory.create(),
                    ).put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory).put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory).put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory).put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory).put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory).put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory).put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory).put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory).put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory).put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory).put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory).put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory).put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory).put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory).put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory).put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory).put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory).put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory).put(
                            WatchingPurchasesViewModel::class.java,
                            watchingPurchasesViewModelFactory,
                        ).build(),
            )
            // Cached, so every injection of this subcomponent gets the same adapter
            this.watchingPurchasesAdapterProvider = DoubleCheck
                .provider(
                    WatchingPurchasesFragmentModule_Companion_ProvideWatchingPurchasesAdapterFactory(
                        viewModelFactoryFactory,
                        InstanceFactory.create(watchingPurchasesFragmentArg),
                    ),
                )
        }

        /**
         * Assigns the fields in a fixed sequence: injector, a fresh ViewModelFactory, then the
         * cached adapter. The adapter does not use instance.viewModelFactory; it has its own
         * factory from viewModelFactoryFactory, built from the same providers.
         */
        override fun inject(instance: WatchingPurchasesFragment) {
            instance.dispatchingAndroidInjector = appComponent.dispatchingAndroidInjector()
            // 30 shared keys plus WatchingPurchasesViewModel give the 31 expected entries.
            // buildOrThrow throws IllegalArgumentException on a repeated key. The map passed to
            // viewModelFactoryFactory ends with a plain build() instead, so the two maps are not
            // checked the same way.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Class<out ViewModel?>, Provider<out ViewModel?>>(31).put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory).put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory).put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory).put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory).put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory).put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory).put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory).put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory).put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory).put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create()).put(CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory).put(
                    ShowcaseFeatureIndicatorViewModel::class.java,
                    ShowcaseFeatureIndicatorViewModel_Factory.create(),
                ).put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory).put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory).put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory).put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory).put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory).put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory).put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory).put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory).put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory).put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory).put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory).put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory).put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory).put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory).put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory).put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory).put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory).put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory).put(
                    WatchingPurchasesViewModel::class.java,
                    watchingPurchasesViewModelFactory,
                ).buildOrThrow(),
            )
            // The first call constructs the adapter; every later inject on this subcomponent
            // reuses it. Injecting a second fragment instance would therefore hand it the adapter
            // tied to watchingPurchasesFragmentArg.
            instance.adapter = watchingPurchasesAdapterProvider.get()
        }
    }
}
