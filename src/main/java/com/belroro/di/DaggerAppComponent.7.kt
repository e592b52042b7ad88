package com.belroro.di

import androidx.lifecycle.ViewModel
import com.belroro.compose.auth.united.UnitedAuthViewModel_Factory
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.debug.DebugFragment
import com.belroro.compose.debug.DebugViewModel
import com.belroro.compose.debug.DebugViewModel_Factory
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.kids.create.KidsProfileCreateFragment
import com.belroro.compose.kids.create.KidsProfileCreateViewModel
import com.belroro.compose.kids.create.KidsProfileCreateViewModel_Factory
import com.belroro.compose.purchase.PurchaseProductFragment
import com.belroro.compose.purchase.PurchaseProductViewModel
import com.belroro.compose.purchase.PurchaseProductViewModel_Factory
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
import com.belroro.mvvm.main.trailers.TrailersActivityFragment
import com.belroro.mvvm.main.trailers.TrailersActivityViewModel
import com.belroro.mvvm.main.trailers.TrailersActivityViewModel_Factory
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.payture.PaytureFormStateObserver
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

/**
 * Holds one subcomponent implementation per injected fragment type. Each takes the same
 * AppComponentImpl and reads all shared provider fields from it, so the fragments draw on one
 * common set of bindings.
 */
@DaggerGenerated
class DaggerAppComponent {

    /**
     * Unlike the other subcomponents in this class, this one does not build its ViewModel factory
     * in an init block. The caller must pass in a ready KidsProfileCreateViewModel_Factory.
     */
    class KidsProfileCreateFragmentSubcomponentImpl(
        val appComponentImpl: AppComponentImpl,
        val kidsProfileCreateViewModelFactory: KidsProfileCreateViewModel_Factory
    ) : BuilderModule_BindKidsProfileCreateFragment.KidsProfileCreateFragmentSubcomponent {

        /**
         * Runs once per fragment instance and builds a fresh map and ViewModelFactory on every
         * call. Two fragments therefore never share a ViewModelFactory object, even though the
         * providers inside it are shared.
         */
        override fun inject(instance: KidsProfileCreateFragment) {
            // Assigned before the map is built. If buildOrThrow fails below, this field is already
            // set but viewModelFactory is not.
            instance.androidInjector = appComponentImpl.dispatchingAndroidInjector()
            // The 31 is only a capacity hint for Guava's builder. This method puts 27 entries
            // directly, plus whatever the two PaytureFormStateObserver calls add. A wrong hint
            // costs resizing, not correctness.
            val builder: ImmutableMap.Builder<Class<out ViewModel>, Provider<out ViewModel>> =
                ImmutableMap.builderWithExpectedSize(31)
            // The entries from here through the ShowcaseLineItem keys are repeated unchanged in
            // every inject method in this class. A ViewModel meant to be available to all these
            // fragments has to be added to each map separately.
            builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactoryProvider)
            builder.put(
                  CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactoryProvider)
            builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactoryProvider)
            builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactoryProvider)
            builder.put(
                  CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactoryProvider)
            builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactoryProvider)
            builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactoryProvider)
            builder.put(
                  AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactoryProvider)
            // The builder itself is handed to this helper, together with two ViewModel class keys
            // and one provider. Anything the helper puts counts toward the duplicate-key check in
            // buildOrThrow.
            PaytureFormStateObserver.putWithGeneralBannerIndicator(
                  builder, ChangeProfileViewModel::class.java,
                  appComponentImpl.changeProfileViewModelFactoryProvider, GeneralBannerIndicatorViewModel::class.java
                )
            // Same pattern for the broadcast catalogue and feature-indicator keys. If a key were
            // put both directly in this method and by a helper, buildOrThrow would reject the map.
            PaytureFormStateObserver.putWithShowcaseFeatureIndicator(
                  builder, CatalogueBroadcastViewModel::class.java,
                  appComponentImpl.catalogueBroadcastViewModelFactoryProvider, ShowcaseFeatureIndicatorViewModel::class.java
                )
            builder.put(
                  ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactoryProvider)
            builder.put(
                  ShowcaseLineEditorsViewModel::class.java,
                  appComponentImpl.showcaseLineEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineBroadcastCategoryViewModel::class.java,
                  appComponentImpl.showcaseLineBroadcastCategoryViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoEditorsViewModel::class.java,
                  appComponentImpl.showcaseLinePromoEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoSubjectViewModel::class.java,
                  appComponentImpl.showcaseLinePromoSubjectViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoProductViewModel::class.java,
                  appComponentImpl.showcaseLinePromoProductViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactoryProvider)
            builder.put(
                  ShowcaseLinePromoPlaybackViewModel::class.java,
                  appComponentImpl.showcaseLinePromoPlaybackViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoSeasonsViewModel::class.java,
                  appComponentImpl.showcaseLinePromoSeasonsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoExternalViewModel::class.java,
                  appComponentImpl.showcaseLinePromoExternalViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactoryProvider)
            builder.put(
                  ShowcaseLinePromoEpisodesViewModel::class.java,
                  appComponentImpl.showcaseLinePromoEpisodesViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemEditorsViewModel::class.java,
                  appComponentImpl.showcaseLineItemEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                  appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemGovTvViewModel::class.java,
                  appComponentImpl.showcaseLineItemGovTvViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemSeasonsViewModel::class.java,
                  appComponentImpl.showcaseLineItemSeasonsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemGenreViewModel::class.java,
                  appComponentImpl.showcaseLineItemGenreViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemEpisodeViewModel::class.java,
                  appComponentImpl.showcaseLineItemEpisodeViewModelFactoryProvider
                )
            // This is the only fragment-specific entry. KidsProfileCreateViewModel appears in this
            // subcomponent's map and in none of the other maps built here.
            builder.put(KidsProfileCreateViewModel::class.java, kidsProfileCreateViewModelFactory)
            // buildOrThrow throws IllegalArgumentException when the same Class key was put twice.
            // A duplicate binding therefore fails here, on every injection, and leaves
            // viewModelFactory unset.
            instance.viewModelFactory = ViewModelFactory(builder.buildOrThrow())
        }
    }

    /**
     * Builds its DebugViewModel factory once per subcomponent instance. Every inject call on this
     * instance puts that same factory object into the map.
     */
    class DebugFragmentSubcomponentImpl(
        val appComponentImpl: AppComponentImpl
    ) : BuilderModule_BindDebugFragment.DebugFragmentSubcomponent {
        /**
         * Assigned only in init, so it is always set before inject can run.
         */
        val debugViewModelFactory: DebugViewModel_Factory

        /**
         * The factory keeps providers rather than resolved objects. The router and debug
         * repository are obtained from them when a DebugViewModel is created, not when this
         * subcomponent is built.
         */
        init {
            val mainRouterProvider = appComponentImpl.mainRouterProvider
            val settingsDebugRepositoryProvider = appComponentImpl.settingsDebugRepositoryProvider
            // Arguments follow the constructor parameter order of DebugViewModel_Factory.
            debugViewModelFactory = DebugViewModel_Factory(mainRouterProvider, settingsDebugRepositoryProvider)
        }

        /**
         * Builds the same shared entries as the other inject methods, with DebugViewModel as the
         * single extra key.
         */
        override fun inject(instance: DebugFragment) {
            instance.androidInjector = appComponentImpl.dispatchingAndroidInjector()
            val builder: ImmutableMap.Builder<Class<out ViewModel>, Provider<out ViewModel>> =
                ImmutableMap.builderWithExpectedSize(31)
            builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactoryProvider)
            builder.put(
                  CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactoryProvider)
            builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactoryProvider)
            builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactoryProvider)
            builder.put(
                  CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactoryProvider)
            builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactoryProvider)
            builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactoryProvider)
            builder.put(
                  AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactoryProvider)
            PaytureFormStateObserver.putWithGeneralBannerIndicator(
                  builder, ChangeProfileViewModel::class.java,
                  appComponentImpl.changeProfileViewModelFactoryProvider, GeneralBannerIndicatorViewModel::class.java
                )
            PaytureFormStateObserver.putWithShowcaseFeatureIndicator(
                  builder, CatalogueBroadcastViewModel::class.java,
                  appComponentImpl.catalogueBroadcastViewModelFactoryProvider, ShowcaseFeatureIndicatorViewModel::class.java
                )
            builder.put(
                  ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactoryProvider)
            builder.put(
                  ShowcaseLineEditorsViewModel::class.java,
                  appComponentImpl.showcaseLineEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineBroadcastCategoryViewModel::class.java,
                  appComponentImpl.showcaseLineBroadcastCategoryViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoEditorsViewModel::class.java,
                  appComponentImpl.showcaseLinePromoEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoSubjectViewModel::class.java,
                  appComponentImpl.showcaseLinePromoSubjectViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoProductViewModel::class.java,
                  appComponentImpl.showcaseLinePromoProductViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactoryProvider)
            builder.put(
                  ShowcaseLinePromoPlaybackViewModel::class.java,
                  appComponentImpl.showcaseLinePromoPlaybackViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoSeasonsViewModel::class.java,
                  appComponentImpl.showcaseLinePromoSeasonsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoExternalViewModel::class.java,
                  appComponentImpl.showcaseLinePromoExternalViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactoryProvider)
            builder.put(
                  ShowcaseLinePromoEpisodesViewModel::class.java,
                  appComponentImpl.showcaseLinePromoEpisodesViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemEditorsViewModel::class.java,
                  appComponentImpl.showcaseLineItemEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                  appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemGovTvViewModel::class.java,
                  appComponentImpl.showcaseLineItemGovTvViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemSeasonsViewModel::class.java,
                  appComponentImpl.showcaseLineItemSeasonsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemGenreViewModel::class.java,
                  appComponentImpl.showcaseLineItemGenreViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemEpisodeViewModel::class.java,
                  appComponentImpl.showcaseLineItemEpisodeViewModelFactoryProvider
                )
            // Only this map carries DebugViewModel. Fragments injected by the other subcomponents
            // here cannot obtain it through their ViewModelFactory.
            builder.put(DebugViewModel::class.java, debugViewModelFactory)
            instance.viewModelFactory = ViewModelFactory(builder.buildOrThrow())
        }
    }

    /**
     * Builds its PurchaseProductViewModel factory once, in init, and reuses it for every fragment
     * this instance injects.
     */
    class PurchaseProductFragmentSubcomponentImpl(
        val appComponentImpl: AppComponentImpl
    ) : BuilderModule_BindPurchaseProductFragment.PurchaseProductFragmentSubcomponent {
        val purchaseProductViewModelFactory: PurchaseProductViewModel_Factory

        /**
         * Fourteen providers are read from the app component. Each one is held unresolved until a
         * PurchaseProductViewModel is created.
         */
        init {
            val mainRouterProvider = appComponentImpl.mainRouterProvider
            val settingsRouterProvider = appComponentImpl.settingsRouterProvider
            val billingManagerProvider = appComponentImpl.billingManagerProvider
            val resourceReaderProvider = appComponentImpl.resourceReaderProvider
            val providesMoshiProvider = appComponentImpl.providesMoshiProvider
            val dialogResolverProvider = appComponentImpl.dialogResolverProvider
            val appLauncherProvider = appComponentImpl.appLauncherProvider
            val contentRepositoryProvider = appComponentImpl.contentRepositoryProvider
            val billingRepositoryProvider = appComponentImpl.billingRepositoryProvider
            val hboProductRefreshProducerProvider = appComponentImpl.hboProductRefreshProducerProvider
            val playBackHelperProvider = appComponentImpl.playBackHelperProvider
            val accountManagerProvider = appComponentImpl.accountManagerProvider
            val eventManagerRepositoryProvider = appComponentImpl.eventManagerRepositoryProvider
            val analyticsHelperProvider = appComponentImpl.analyticsHelperProvider
            // The argument count and order must match PurchaseProductViewModel_Factory's
            // constructor. Two providers of compatible types placed in swapped positions would
            // still compile but wire the wrong dependency.
            purchaseProductViewModelFactory = PurchaseProductViewModel_Factory(mainRouterProvider,settingsRouterProvider,billingManagerProvider,resourceReaderProvider,providesMoshiProvider,dialogResolverProvider,appLauncherProvider,contentRepositoryProvider,billingRepositoryProvider,hboProductRefreshProducerProvider,playBackHelperProvider,accountManagerProvider,eventManagerRepositoryProvider,analyticsHelperProvider)
        }

        /**
         * Same shared entries as the other fragments. Only the final put differs.
         */
        override fun inject(instance: PurchaseProductFragment) {
            instance.androidInjector = appComponentImpl.dispatchingAndroidInjector()
            val builder: ImmutableMap.Builder<Class<out ViewModel>, Provider<out ViewModel>> =
                ImmutableMap.builderWithExpectedSize(31)
            builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactoryProvider)
            builder.put(
                  CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactoryProvider)
            builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactoryProvider)
            builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactoryProvider)
            builder.put(
                  CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactoryProvider)
            builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactoryProvider)
            builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactoryProvider)
            builder.put(
                  AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactoryProvider)
            PaytureFormStateObserver.putWithGeneralBannerIndicator(
                  builder, ChangeProfileViewModel::class.java,
                  appComponentImpl.changeProfileViewModelFactoryProvider, GeneralBannerIndicatorViewModel::class.java
                )
            PaytureFormStateObserver.putWithShowcaseFeatureIndicator(
                  builder, CatalogueBroadcastViewModel::class.java,
                  appComponentImpl.catalogueBroadcastViewModelFactoryProvider, ShowcaseFeatureIndicatorViewModel::class.java
                )
            builder.put(
                  ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactoryProvider)
            builder.put(
                  ShowcaseLineEditorsViewModel::class.java,
                  appComponentImpl.showcaseLineEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineBroadcastCategoryViewModel::class.java,
                  appComponentImpl.showcaseLineBroadcastCategoryViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoEditorsViewModel::class.java,
                  appComponentImpl.showcaseLinePromoEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoSubjectViewModel::class.java,
                  appComponentImpl.showcaseLinePromoSubjectViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoProductViewModel::class.java,
                  appComponentImpl.showcaseLinePromoProductViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactoryProvider)
            builder.put(
                  ShowcaseLinePromoPlaybackViewModel::class.java,
                  appComponentImpl.showcaseLinePromoPlaybackViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoSeasonsViewModel::class.java,
                  appComponentImpl.showcaseLinePromoSeasonsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoExternalViewModel::class.java,
                  appComponentImpl.showcaseLinePromoExternalViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactoryProvider)
            builder.put(
                  ShowcaseLinePromoEpisodesViewModel::class.java,
                  appComponentImpl.showcaseLinePromoEpisodesViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemEditorsViewModel::class.java,
                  appComponentImpl.showcaseLineItemEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                  appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemGovTvViewModel::class.java,
                  appComponentImpl.showcaseLineItemGovTvViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemSeasonsViewModel::class.java,
                  appComponentImpl.showcaseLineItemSeasonsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemGenreViewModel::class.java,
                  appComponentImpl.showcaseLineItemGenreViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemEpisodeViewModel::class.java,
                  appComponentImpl.showcaseLineItemEpisodeViewModelFactoryProvider
                )
            // PurchaseProductViewModel is bound for PurchaseProductFragment only. None of the
            // other maps built in this class contain this key.
            builder.put(PurchaseProductViewModel::class.java, purchaseProductViewModelFactory)
            // Fails on a duplicate key exactly as in the other inject methods, before
            // viewModelFactory is assigned.
            instance.viewModelFactory = ViewModelFactory(builder.buildOrThrow())
        }
    }

    /**
     * Builds its TrailersActivityViewModel factory once, in init, and shares it across every
     * inject call on this instance.
     */
    class TrailersActivityFragmentSubcomponentImpl(
        val appComponentImpl: AppComponentImpl
    ) : BuilderModule_BindTrailersActivityFragment.TrailersActivityFragmentSubcomponent {
        val trailersActivityViewModelFactory: TrailersActivityViewModel_Factory

        /**
         * Six providers are read from the app component. They stay unresolved until a
         * TrailersActivityViewModel is created.
         */
        init {
            val mainRouterProvider = appComponentImpl.mainRouterProvider
            val playBackHelperProvider = appComponentImpl.playBackHelperProvider
            val accountManagerProvider = appComponentImpl.accountManagerProvider
            val resourceReaderProvider = appComponentImpl.resourceReaderProvider
            val favoritesRepositoryProvider = appComponentImpl.favoritesRepositoryProvider
            val safeModeHelperProvider = appComponentImpl.safeModeHelperProvider
            // Arguments follow the constructor parameter order of
            // TrailersActivityViewModel_Factory. mainRouterProvider comes first here as well,
            // matching the other factories built in this class.
            trailersActivityViewModelFactory = TrailersActivityViewModel_Factory(mainRouterProvider,playBackHelperProvider,accountManagerProvider,resourceReaderProvider,favoritesRepositoryProvider,safeModeHelperProvider)
        }

        /**
         * Same shared entries as the other fragments, with TrailersActivityViewModel added last.
         */
        override fun inject(instance: TrailersActivityFragment) {
            instance.androidInjector = appComponentImpl.dispatchingAndroidInjector()
            val builder: ImmutableMap.Builder<Class<out ViewModel>, Provider<out ViewModel>> =
                ImmutableMap.builderWithExpectedSize(31)
            builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactoryProvider)
            builder.put(
                  CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactoryProvider)
            builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactoryProvider)
            builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactoryProvider)
            builder.put(
                  CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactoryProvider)
            builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactoryProvider)
            builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactoryProvider)
            builder.put(
                  AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactoryProvider)
            PaytureFormStateObserver.putWithGeneralBannerIndicator(
                  builder, ChangeProfileViewModel::class.java,
                  appComponentImpl.changeProfileViewModelFactoryProvider, GeneralBannerIndicatorViewModel::class.java
                )
            PaytureFormStateObserver.putWithShowcaseFeatureIndicator(
                  builder, CatalogueBroadcastViewModel::class.java,
                  appComponentImpl.catalogueBroadcastViewModelFactoryProvider, ShowcaseFeatureIndicatorViewModel::class.java
                )
            builder.put(
                  ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactoryProvider)
            builder.put(
                  ShowcaseLineEditorsViewModel::class.java,
                  appComponentImpl.showcaseLineEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineBroadcastCategoryViewModel::class.java,
                  appComponentImpl.showcaseLineBroadcastCategoryViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoEditorsViewModel::class.java,
                  appComponentImpl.showcaseLinePromoEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoSubjectViewModel::class.java,
                  appComponentImpl.showcaseLinePromoSubjectViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoProductViewModel::class.java,
                  appComponentImpl.showcaseLinePromoProductViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactoryProvider)
            builder.put(
                  ShowcaseLinePromoPlaybackViewModel::class.java,
                  appComponentImpl.showcaseLinePromoPlaybackViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoSeasonsViewModel::class.java,
                  appComponentImpl.showcaseLinePromoSeasonsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLinePromoExternalViewModel::class.java,
                  appComponentImpl.showcaseLinePromoExternalViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactoryProvider)
            builder.put(
                  ShowcaseLinePromoEpisodesViewModel::class.java,
                  appComponentImpl.showcaseLinePromoEpisodesViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemEditorsViewModel::class.java,
                  appComponentImpl.showcaseLineItemEditorsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                  appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemGovTvViewModel::class.java,
                  appComponentImpl.showcaseLineItemGovTvViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemSeasonsViewModel::class.java,
                  appComponentImpl.showcaseLineItemSeasonsViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemGenreViewModel::class.java,
                  appComponentImpl.showcaseLineItemGenreViewModelFactoryProvider
                )
            builder.put(
                  ShowcaseLineItemEpisodeViewModel::class.java,
                  appComponentImpl.showcaseLineItemEpisodeViewModelFactoryProvider
                )
            // This is the only map in this class that contains TrailersActivityViewModel.
            builder.put(TrailersActivityViewModel::class.java, trailersActivityViewModelFactory)
            instance.viewModelFactory = ViewModelFactory(builder.buildOrThrow())
        }
    }

    /**
     * Builds its UnitedAuthViewModel factory once, in init, from providers held by the app
     * component.
     */
    class UnitedAuthFragmentSubcomponentImpl(
        val appComponentImpl: AppComponentImpl
    ) : BuilderModule_BindUniversalAuthFlowFragment.UnitedAuthFragmentSubcomponent {
        val unitedAuthViewModelFactory: UnitedAuthViewModel_Factory

        /**
         * Eleven providers are gathered, including the auth and settings routers alongside the
         * main router. None are resolved at this point.
         */
        init {
            val authRepositoryProvider = appComponentImpl.authRepositoryProvider
            val accountManagerProvider = appComponentImpl.accountManagerProvider
            val dialogResolverProvider = appComponentImpl.dialogResolverProvider
            val resourceReaderProvider = appComponentImpl.resourceReaderProvider
            val mainRouterProvider = appComponentImpl.mainRouterProvider
            val settingsRouterProvider = appComponentImpl.settingsRouterProvider
            val authRouterProvider = appComponentImpl.authRouterProvider
            val billingRepositoryProvider = appComponentImpl.billingRepositoryProvider
            val playBackRepositoryProvider = appComponentImpl.playBackRepositoryProvider
            val contentRepositoryProvider = appComponentImpl.contentRepositoryProvider
            val analyticsHelperProvider = appComponentImpl.analyticsHelperProvider
            // The argument count and order must match UnitedAuthViewModel_Factory's constructor.
            // Reordering two providers of compatible types would still compile but wire the wrong
            // dependency.
            unitedAuthViewModelFactory = UnitedAuthViewModel_Factory(authRepositoryProvider,accountManagerProvider,dialogResolverProvider,resourceReaderProvider,mainRouterProvider,settingsRouterProvider,authRouterProvider,billingRepositoryProvider,playBackRepositoryProvider,contentRepositoryProvider,analyticsHelperProvider)
        }
    }
}
