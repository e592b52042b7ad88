package com.belroro.di

import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.kids.create.KidsProfileCreateViewModel_Factory
import com.belroro.compose.kids.errors.notfound.ContentErrorFragment
import com.belroro.compose.kids.errors.notfound.ContentErrorViewModel
import com.belroro.compose.kids.errors.notfound.ContentErrorViewModel_Factory
import com.belroro.compose.kids.errors.unavailable.UnavailableForKidsFragment
import com.belroro.compose.kids.errors.unavailable.UnavailableForKidsViewModel
import com.belroro.compose.kids.errors.unavailable.UnavailableForKidsViewModel_Factory
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.settings.kids.SettingsKidsFragment
import com.belroro.compose.settings.kids.SettingsKidsViewModel
import com.belroro.compose.settings.kids.SettingsKidsViewModel_Factory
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
import com.belroro.compose.video.broadcast.BroadcastCategoryFragment
import com.belroro.compose.video.broadcast.BroadcastCategoryViewModel
import com.belroro.compose.video.broadcast.BroadcastCategoryViewModel_Factory
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.mvvm.player.PlayerActivity
import com.belroro.mvvm.player.PlayerViewModel
import com.belroro.mvvm.player.PlayerViewModel_Factory
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.viewmodels.PaytureFormStateObserver
import dagger.internal.DaggerGenerated

// Subcomponent implementations that build the view model maps and factories
// for the fragments and the player activity.
@DaggerGenerated
class DaggerAppComponent {

    /**
     * Component for PlayerActivity. The player view model factory is passed in from outside
     * instead of being created here, so the caller decides which PlayerViewModel_Factory instance
     * the player map holds.
     */
    class PlayerActivitySubcomponentImpl(
        val appComponent: AppComponentImpl,
        val activity: PlayerActivity,
        val playerViewModelFactory: PlayerViewModel_Factory
    ) : PlayerBuilderModule_BindPlayerActivity.PlayerActivitySubcomponent {

        /**
         * Each call builds a new map and a new ViewModelFactory, and nothing here caches the
         * result. Calling it twice gives two separate factories that hold the same entries.
         */
        fun buildViewModelFactory(): ViewModelFactory {
            // The 31 is only a capacity hint for the builder, not a limit. This method makes 27
            // direct put calls, and the rest of the room is for whatever the two
            // PaytureFormStateObserver calls add.
            val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
            builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
            // From here on, every value is typed as Any, so the map never checks that a factory
            // matches the class it is stored under. A wrong pairing still compiles and only shows
            // up when that class is looked up.
            builder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
            builder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            builder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            builder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
            builder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            // The builder itself is handed over, so any entries this call adds go into the same
            // map as the direct puts. It must run before build(true), because entries added after
            // that are not in the returned factory.
            PaytureFormStateObserver.putEntries(
                builder,
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory,
                GeneralBannerIndicatorViewModel::class.java
            )
            // This is the same pattern as the call above, but for the broadcast catalogue and the
            // feature indicator class. Its entries also count toward the capacity hint.
            PaytureFormStateObserver.putEntriesWithIndicator(
                builder,
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory,
                ShowcaseFeatureIndicatorViewModel::class.java
            )
            builder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            builder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            builder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            builder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            builder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            builder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            builder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            builder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            builder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            // This is the only entry that does not come from appComponent. PlayerViewModel can be
            // resolved only through a factory built by this method, not through any fragment's
            // map.
            builder.put(PlayerViewModel::class.java, playerViewModelFactory)
            // The built map is immutable, so registering another view model later means building a
            // new ViewModelFactory.
            return ViewModelFactory(builder.build(true))
        }
    }

    /**
     * Component for BroadcastCategoryFragment. Its map holds the shared entries plus
     * BroadcastCategoryViewModel, which exists only at this level.
     */
    class BroadcastCategoryFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl
    ) : BuilderModule_BindContentBroadcastFragment.BroadcastCategoryFragmentSubcomponent {

        val broadcastCategoryViewModelFactory: BroadcastCategoryViewModel_Factory

        /**
         * The factory is created once for each subcomponent instance. Every inject call on that
         * instance reuses it, while the map around it is rebuilt each time. The router, repository
         * and analytics helper are read from appComponent here, at construction, not when the view
         * model is created.
         */
        init {
            broadcastCategoryViewModelFactory = BroadcastCategoryViewModel_Factory(appComponent.mainRouter, appComponent.showCasesRepository, appComponent.analyticsHelper)
        }

        /**
         * This overwrites both injected fields on every call. Injecting the same fragment twice
         * replaces its factory with a new one built from a new map.
         */
        override fun inject(instance: BroadcastCategoryFragment) {
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // The hint covers 27 direct puts: 26 shared entries plus this fragment's own entry.
            val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
            builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
            builder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
            builder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            builder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            builder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
            builder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            PaytureFormStateObserver.putEntries(
                builder,
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory,
                GeneralBannerIndicatorViewModel::class.java
            )
            PaytureFormStateObserver.putEntriesWithIndicator(
                builder,
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory,
                ShowcaseFeatureIndicatorViewModel::class.java
            )
            builder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            builder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            builder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            builder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            builder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            builder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            builder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            builder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            builder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            // Only this fragment's map has BroadcastCategoryViewModel, so looking it up from
            // another fragment's factory finds no entry.
            builder.put(BroadcastCategoryViewModel::class.java, broadcastCategoryViewModelFactory)
            // The fragment receives a fully built immutable map. The builder is not kept, so
            // nothing can add entries after this point.
            instance.viewModelFactory = ViewModelFactory(builder.build(true))
        }
    }

    /**
     * Component for ContentErrorFragment. It registers both the unavailable-for-kids and
     * content-error view models, so this fragment can resolve either one.
     */
    class ContentErrorFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl
    ) : BuilderModule_BindContentUnavailableFragment.ContentErrorFragmentSubcomponent {

        val unavailableForKidsViewModelFactory: UnavailableForKidsViewModel_Factory
        val contentErrorViewModelFactory: ContentErrorViewModel_Factory

        /**
         * The unavailable-for-kids factory reads four dependencies from appComponent and the
         * content-error factory reads only the router. Both are read once, when this subcomponent
         * is constructed.
         */
        init {
            unavailableForKidsViewModelFactory = UnavailableForKidsViewModel_Factory(appComponent.mainRouter, appComponent.resourceReader, appComponent.analyticsHelper, appComponent.accountManager)
            contentErrorViewModelFactory = ContentErrorViewModel_Factory(appComponent.mainRouter)
        }

        override fun inject(instance: ContentErrorFragment) {
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // The hint is 32 here instead of 31 because this map has two fragment-specific entries
            // rather than one. That makes 28 direct puts plus room for the two helper calls.
            val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(32)
            builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
            builder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
            builder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            builder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            builder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
            builder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            PaytureFormStateObserver.putEntries(
                builder,
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory,
                GeneralBannerIndicatorViewModel::class.java
            )
            PaytureFormStateObserver.putEntriesWithIndicator(
                builder,
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory,
                ShowcaseFeatureIndicatorViewModel::class.java
            )
            builder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            builder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            builder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            builder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            builder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            builder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            builder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            builder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            builder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            // These two factories belong to this subcomponent. They are separate instances from
            // the ones created by UnavailableForKidsFragmentSubcomponentImpl, even though they are
            // built from the same dependencies.
            builder.put(
                UnavailableForKidsViewModel::class.java,
                unavailableForKidsViewModelFactory
            )
            builder.put(ContentErrorViewModel::class.java, contentErrorViewModelFactory)
            // The result is the same as in the other fragments: a new ViewModelFactory over a new
            // immutable map on every inject call.
            instance.viewModelFactory = ViewModelFactory(builder.build(true))
        }
    }

    /**
     * Component for SettingsKidsFragment. Its map holds the shared entries plus
     * SettingsKidsViewModel.
     */
    class SettingsKidsFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsKidsFragment.SettingsKidsFragmentSubcomponent {

        val settingsKidsViewModelFactory: SettingsKidsViewModel_Factory

        /**
         * The factory only needs the router and the analytics helper. Both are read from
         * appComponent once, when this subcomponent is built.
         */
        init {
            settingsKidsViewModelFactory = SettingsKidsViewModel_Factory(appComponent.mainRouter, appComponent.analyticsHelper)
        }

        override fun inject(instance: SettingsKidsFragment) {
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // The hint covers 27 direct puts, the same count as the broadcast and player maps.
            val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
            builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
            builder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
            builder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            builder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            builder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
            builder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            PaytureFormStateObserver.putEntries(
                builder,
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory,
                GeneralBannerIndicatorViewModel::class.java
            )
            PaytureFormStateObserver.putEntriesWithIndicator(
                builder,
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory,
                ShowcaseFeatureIndicatorViewModel::class.java
            )
            builder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            builder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            builder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            builder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            builder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            builder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            builder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            builder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            builder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            // SettingsKidsViewModel can be resolved only through the factory built for this
            // fragment.
            builder.put(SettingsKidsViewModel::class.java, settingsKidsViewModelFactory)
            instance.viewModelFactory = ViewModelFactory(builder.build(true))
        }
    }

    /**
     * Component for UnavailableForKidsFragment. It registers exactly the same two
     * fragment-specific view models as the content-error component, so the two fragments resolve
     * the same set of classes.
     */
    class UnavailableForKidsFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl
    ) : BuilderModule_BindUnavailableForKidsFragment.UnavailableForKidsFragmentSubcomponent {

        val unavailableForKidsViewModelFactory: UnavailableForKidsViewModel_Factory
        val contentErrorViewModelFactory: ContentErrorViewModel_Factory

        /**
         * This component creates its own instances of both factories, with the same arguments as
         * the content-error component. If the argument list changes in one place, it has to change
         * in both, or the two fragments will build view models differently.
         */
        init {
            unavailableForKidsViewModelFactory = UnavailableForKidsViewModel_Factory(appComponent.mainRouter, appComponent.resourceReader, appComponent.analyticsHelper, appComponent.accountManager)
            contentErrorViewModelFactory = ContentErrorViewModel_Factory(appComponent.mainRouter)
        }

        override fun inject(instance: UnavailableForKidsFragment) {
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // The hint is 32 for the two fragment-specific entries, matching
            // ContentErrorFragmentSubcomponentImpl.
            val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(32)
            builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
            builder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
            builder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            builder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            builder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
            builder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            PaytureFormStateObserver.putEntries(
                builder,
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory,
                GeneralBannerIndicatorViewModel::class.java
            )
            PaytureFormStateObserver.putEntriesWithIndicator(
                builder,
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory,
                ShowcaseFeatureIndicatorViewModel::class.java
            )
            builder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            builder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            builder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            builder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            builder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            builder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            builder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            builder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            builder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            builder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            builder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            builder.put(
                UnavailableForKidsViewModel::class.java,
                unavailableForKidsViewModelFactory
            )
            builder.put(ContentErrorViewModel::class.java, contentErrorViewModelFactory)
            // Every call replaces the fragment's factory with one built over a newly assembled
            // map.
            instance.viewModelFactory = ViewModelFactory(builder.build(true))
        }
    }

    /**
     * Component for the kids profile creation fragment. It builds a
     * KidsProfileCreateViewModel_Factory from six appComponent dependencies and holds it in a
     * field.
     */
    class KidsProfileCreateFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl
    ) : BuilderModule_BindKidsProfileCreateFragment.KidsProfileCreateFragmentSubcomponent {

        val kidsProfileCreateViewModelFactory: KidsProfileCreateViewModel_Factory

        /**
         * All six dependencies are read from appComponent when this subcomponent is constructed,
         * so they must already be available at that point. The argument order has to match the
         * factory's constructor, because several of these could be mixed up without the compiler
         * noticing only if their types coincide.
         */
        init {
            kidsProfileCreateViewModelFactory = KidsProfileCreateViewModel_Factory(appComponent.accountManager, appComponent.mainRouter, appComponent.settingsRouter, appComponent.dialogResolver, appComponent.settingsParentControlPinCodeCheckConsumer, appComponent.analyticsHelper)
        }
    }
}
