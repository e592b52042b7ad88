package com.belroro.di

import com.belroro.compose.auth.united.UnitedAuthFragment
import com.belroro.compose.auth.united.UnitedAuthViewModel
import com.belroro.compose.auth.united.UnitedAuthViewModel_Factory
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.errors.force_update.ForceUpdateViewModel_Factory
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.settings.account.control.SettingsAccountControlFragment
import com.belroro.compose.settings.account.control.SettingsAccountControlFragmentViewModel
import com.belroro.compose.settings.account.control.SettingsAccountControlFragmentViewModel_Factory
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlFragment
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlFragmentViewModel
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlFragmentViewModel_Factory
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeFragment
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel_Factory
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
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.payment.PaytureFormStateObserver
import dagger.internal.DaggerGenerated

// Generated Dagger component; each nested subcomponent injects a fragment with the app's
// dispatching injector and a view model factory backed by the app component's providers.
@DaggerGenerated
class DaggerAppComponent {

    /**
     * Injects UnitedAuthFragment. Unlike the other subcomponents here, it takes its app component
     * and view model factory through lateinit properties instead of a constructor. Both must be
     * assigned before injectFragment runs.
     */
    class UnitedAuthFragmentSubcomponentImpl :
        BuilderModule_BindUniversalAuthFlowFragment.UnitedAuthFragmentSubcomponent {
        /**
         * Must be set before injectFragment. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appComponentImpl: AppComponentImpl
        /**
         * This is the only factory in the map that this subcomponent owns. Every other entry comes
         * from appComponentImpl. Like appComponentImpl, it must be assigned before injectFragment.
         */
        lateinit var unitedAuthViewModelFactory: UnitedAuthViewModel_Factory

        /**
         * Gives the fragment the dispatching injector and a ViewModelFactory. A new map and a new
         * ViewModelFactory are built on every call. Only the factories inside them are shared with
         * the other subcomponents.
         */
        override fun injectFragment(instance: Any) {
            // This is an unchecked-type cast. Passing any other fragment type fails with
            // ClassCastException before anything is assigned.
            val fragment = instance as UnitedAuthFragment
            val appComponentImpl = this.appComponentImpl
            // The injector is assigned before the map is built. If building the map throws, the
            // fragment keeps the injector but has no viewModelFactory.
            fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
            // The size is a capacity hint, not a limit. 27 entries are put directly, and the two
            // PaytureFormStateObserver calls add to the same builder. If the total differs from
            // 31, the builder still grows.
            val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
            // Keys are Class objects and values are typed Any. Nothing checks that a factory
            // matches its key, so each put must pair a view model class with its own factory.
            builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
            builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
            builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
            builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
            builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
            builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
            builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
            builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
            // The builder itself is passed in, so this call can add entries to the same map. The
            // argument order is the builder, a class, that class's factory, then a second class.
            PaytureFormStateObserver.putChangeProfileEntries(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
            // Same argument layout as the call above: the builder, a class, its factory, then
            // another class.
            PaytureFormStateObserver.putCatalogueBroadcastEntries(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
            builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
            builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponentImpl.showcaseLinePromoProductViewModelFactory)
            builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponentImpl.showcaseLinePromoExternalViewModelFactory)
            builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponentImpl.showcaseLineItemEditorsViewModelFactory)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
            // Only this line differs between this map and the maps in the settings subcomponents.
            // The shared entries above must stay identical across all of them.
            builder.put(UnitedAuthViewModel::class.java, unitedAuthViewModelFactory)
            // The result is immutable, so ViewModelFactory cannot add or replace entries after
            // this point.
            val map = builder.build(true)
            // Assigned last, so the fragment sees either no factory or one backed by a complete
            // map.
            fragment.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * Injects SettingsAccountControlFragment. The app component arrives through the constructor,
     * so it is available when init builds the screen's view model factory.
     */
    class SettingsAccountControlFragmentSubcomponentImpl(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsAccountControlFragment.SettingsAccountControlFragmentSubcomponent {
        /**
         * Built once per subcomponent instance in init. Every injectFragment call on this instance
         * reuses the same factory object.
         */
        val settingsAccountControlFragmentViewModelFactory: SettingsAccountControlFragmentViewModel_Factory

        /**
         * Reads its dependencies from appComponentImpl at construction time. Those properties must
         * already hold their values when this subcomponent is created. The factory keeps the
         * objects they referenced at that moment.
         */
        init {
            val settingsRouter = appComponentImpl.settingsRouter
            val mainRouter = appComponentImpl.mainRouter
            val accountManager = appComponentImpl.accountManager
            val dialogResolver = appComponentImpl.dialogResolver
            val resourceReader = appComponentImpl.resourceReader
            val appLauncher = appComponentImpl.appLauncher
            val billingRepository = appComponentImpl.billingRepository
            val analyticsHelper = appComponentImpl.analyticsHelper
            // Arguments are positional and must follow the
            // SettingsAccountControlFragmentViewModel_Factory constructor order. Swapping two
            // parameters of the same type would still compile.
            settingsAccountControlFragmentViewModelFactory = SettingsAccountControlFragmentViewModel_Factory(settingsRouter, mainRouter, accountManager, dialogResolver,
                resourceReader, appLauncher, billingRepository, analyticsHelper)
        }

        /**
         * Same map layout as UnitedAuthFragmentSubcomponentImpl.injectFragment. Only the last
         * entry is specific to this screen.
         */
        override fun injectFragment(instance: Any) {
            // Throws ClassCastException for any other fragment type.
            val fragment = instance as SettingsAccountControlFragment
            val appComponentImpl = this.appComponentImpl
            fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
            // Again 27 direct puts plus whatever the two helper calls add. The 31 is only a
            // capacity hint.
            val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
            builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
            builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
            builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
            builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
            builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
            builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
            builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
            builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
            PaytureFormStateObserver.putChangeProfileEntries(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
            PaytureFormStateObserver.putCatalogueBroadcastEntries(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
            builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
            builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponentImpl.showcaseLinePromoProductViewModelFactory)
            builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponentImpl.showcaseLinePromoExternalViewModelFactory)
            builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponentImpl.showcaseLineItemEditorsViewModelFactory)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
            // Only this entry is specific to the account control screen. The entries above must
            // match the other subcomponents.
            builder.put(SettingsAccountControlFragmentViewModel::class.java, settingsAccountControlFragmentViewModelFactory)
            // The built map is immutable.
            val map = builder.build(true)
            fragment.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * Injects SettingsPinCodeFragment. It builds its view model factory once from the app
     * component passed to the constructor.
     */
    class SettingsPinCodeFragmentSubcomponentImpl(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsPinCodeFragment.SettingsPinCodeFragmentSubcomponent {
        /**
         * Created in init and reused for every injection through this instance.
         */
        val settingsPinCodeFragmentViewModelFactory: SettingsPinCodeFragmentViewModel_Factory

        /**
         * Reads eleven values from appComponentImpl during construction, so all of them must be
         * initialized before this subcomponent exists. This screen receives the
         * settingsParentControlStateProducerProvider and
         * settingsParentControlPinCodeCheckProducerProvider values.
         * SettingsParentControlFragmentSubcomponentImpl receives the matching Consumer ones
         * instead.
         */
        init {
            val settingsRouter = appComponentImpl.settingsRouter
            val resourceReader = appComponentImpl.resourceReader
            val dialogResolver = appComponentImpl.dialogResolver
            val settingsParentControlStateProducerProvider = appComponentImpl.settingsParentControlStateProducerProvider
            val parentControlRepository = appComponentImpl.parentControlRepository
            val accountManager = appComponentImpl.accountManager
            val mainRouter = appComponentImpl.mainRouter
            val settingsParentControlPinCodeCheckProducerProvider = appComponentImpl.settingsParentControlPinCodeCheckProducerProvider
            val biometricHelperProvider = appComponentImpl.biometricHelperProvider
            val settingsRepository = appComponentImpl.settingsRepository
            val analyticsHelper = appComponentImpl.analyticsHelper
            // Positional arguments must match the SettingsPinCodeFragmentViewModel_Factory
            // constructor order. Several parameters share the same kind of value (routers,
            // providers), so a swap may not be caught at compile time.
            settingsPinCodeFragmentViewModelFactory = SettingsPinCodeFragmentViewModel_Factory(settingsRouter, resourceReader, dialogResolver,
                settingsParentControlStateProducerProvider, parentControlRepository, accountManager,
                mainRouter, settingsParentControlPinCodeCheckProducerProvider, biometricHelperProvider,
                settingsRepository, analyticsHelper)
        }

        /**
         * Same layout as the other injectFragment methods, with the pin code factory as the final
         * entry.
         */
        override fun injectFragment(instance: Any) {
            // Throws ClassCastException if given anything but SettingsPinCodeFragment.
            val fragment = instance as SettingsPinCodeFragment
            val appComponentImpl = this.appComponentImpl
            fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
            // Capacity hint only. The map may end up with more or fewer entries without error.
            val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
            builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
            builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
            builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
            builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
            builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
            builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
            builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
            builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
            PaytureFormStateObserver.putChangeProfileEntries(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
            PaytureFormStateObserver.putCatalogueBroadcastEntries(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
            builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
            builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponentImpl.showcaseLinePromoProductViewModelFactory)
            builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponentImpl.showcaseLinePromoExternalViewModelFactory)
            builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponentImpl.showcaseLineItemEditorsViewModelFactory)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
            // The only pin-code-specific entry. Everything above it is shared with the other
            // screens.
            builder.put(SettingsPinCodeFragmentViewModel::class.java, settingsPinCodeFragmentViewModelFactory)
            // The map is immutable once built.
            val map = builder.build(true)
            fragment.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * Injects SettingsParentControlFragment. The view model factory is built in init from the
     * constructor's app component.
     */
    class SettingsParentControlFragmentSubcomponentImpl(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsParentControlFragment.SettingsParentControlFragmentSubcomponent {
        /**
         * Constructed once in init and shared across every injectFragment call on this instance.
         */
        val settingsParentControlFragmentViewModelFactory: SettingsParentControlFragmentViewModel_Factory

        /**
         * Reads seven values from appComponentImpl at construction, so they must be set first.
         * Here settingsParentControlPinCodeCheckConsumer is passed directly, while
         * settingsParentControlStateConsumerProvider is passed as the provider.
         */
        init {
            val settingsRouter = appComponentImpl.settingsRouter
            val settingsRepository = appComponentImpl.settingsRepository
            val biometricHelperProvider = appComponentImpl.biometricHelperProvider
            val resourceReader = appComponentImpl.resourceReader
            val settingsParentControlStateConsumerProvider = appComponentImpl.settingsParentControlStateConsumerProvider
            val accountManager = appComponentImpl.accountManager
            val settingsParentControlPinCodeCheckConsumer = appComponentImpl.settingsParentControlPinCodeCheckConsumer
            // The order must match the SettingsParentControlFragmentViewModel_Factory constructor
            // parameters.
            settingsParentControlFragmentViewModelFactory = SettingsParentControlFragmentViewModel_Factory(settingsRouter, settingsRepository, biometricHelperProvider,
                resourceReader, settingsParentControlStateConsumerProvider, accountManager,
                settingsParentControlPinCodeCheckConsumer)
        }

        /**
         * Same sequence as the other subcomponents: injector first, then the shared map plus one
         * screen-specific factory.
         */
        override fun injectFragment(instance: Any) {
            // The cast fails with ClassCastException for other fragment types.
            val fragment = instance as SettingsParentControlFragment
            val appComponentImpl = this.appComponentImpl
            fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
            // 31 is a sizing hint, not a cap.
            val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
            builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
            builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
            builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
            builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
            builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
            builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
            builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
            builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
            PaytureFormStateObserver.putChangeProfileEntries(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
            PaytureFormStateObserver.putCatalogueBroadcastEntries(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
            builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
            builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponentImpl.showcaseLinePromoProductViewModelFactory)
            builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponentImpl.showcaseLinePromoExternalViewModelFactory)
            builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponentImpl.showcaseLineItemEditorsViewModelFactory)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
            // The only entry specific to the parent control screen.
            builder.put(SettingsParentControlFragmentViewModel::class.java, settingsParentControlFragmentViewModelFactory)
            // Immutable result, so later changes to this map are not possible.
            val map = builder.build(true)
            fragment.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * Holds the force update screen's view model factory, built from the app component passed to
     * the constructor.
     */
    class ForceUpdateFragmentSubcomponentImpl(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindForceUpdateFragment.ForceUpdateFragmentSubcomponent {
        /**
         * Assigned exactly once in init. After construction it is never null and never replaced.
         */
        val forceUpdateViewModelFactory: ForceUpdateViewModel_Factory

        /**
         * appLauncher, resourceReader and analyticsHelper are read from appComponentImpl at
         * construction time, so they must already be initialized.
         */
        init {
            val appLauncher = appComponentImpl.appLauncher
            val resourceReader = appComponentImpl.resourceReader
            val analyticsHelper = appComponentImpl.analyticsHelper
            // The three arguments are positional and must follow the ForceUpdateViewModel_Factory
            // constructor order.
            forceUpdateViewModelFactory = ForceUpdateViewModel_Factory(appLauncher, resourceReader, analyticsHelper)
        }
    }
}
