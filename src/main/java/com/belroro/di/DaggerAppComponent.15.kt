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
import com.belroro.compose.settings.SettingsViewModel_Factory
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.settings.profile.OnAvatarChangeListener
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsFragment
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsFragmentModule_Companion_ProvideOnAvatarChangeListenerFactory
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsViewModel
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsViewModel_Factory
import com.belroro.compose.settings.profile.change.SettingsChangeProfilesViewModel
import com.belroro.compose.settings.profile.change.SettingsChangeProfilesViewModel_Factory
import com.belroro.compose.settings.profile.create.SettingsProfileDataFragment
import com.belroro.compose.settings.profile.create.SettingsProfileDataViewModel
import com.belroro.compose.settings.profile.create.SettingsProfileDataViewModel_Factory
import com.belroro.compose.settings.profile.profiles.SettingsProfilesFragment
import com.belroro.compose.settings.profile.profiles.SettingsProfilesViewModel
import com.belroro.compose.settings.profile.profiles.SettingsProfilesViewModel_Factory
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
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.repositories.device.DeviceRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.helpers.PaytureFormStateObserver
import dagger.internal.DaggerGenerated
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Provider

@DaggerGenerated
class DaggerAppComponent {
    /**
     * Each Provider<ViewModel> cast below is unchecked, so the compiler does not tie a factory to
     * its class key. Every key and factory pair has to be kept matched by hand, here and in
     * inject.
     */
    @Suppress("UNCHECKED_CAST")
    class SettingsAvatarsFragmentSubcomponentImpl(
        appComponent: AppComponentImpl,
        fragment: SettingsAvatarsFragment,
    ) : BuilderModule_BindSettingsAvatarsFragment.SettingsAvatarsFragmentSubcomponent {
        val appComponentImpl: AppComponentImpl

        val settingsChangeProfilesViewModelProvider: SettingsChangeProfilesViewModel_Factory

        val fragmentProvider: InstanceFactory<SettingsAvatarsFragment>

        val settingsAvatarsViewModelProvider: DelegateFactory<SettingsAvatarsViewModel>

        val provideOnAvatarChangeListenerProvider: Provider<OnAvatarChangeListener>

        /**
         * Order matters in this init. The change-profiles provider and the fragment provider must
         * exist before the map, the map before the listener, and the listener before the delegate
         * is filled.
         */
        init {
            appComponentImpl = appComponent
            // Only Provider references are taken from appComponent here. Nothing is obtained from
            // them while the subcomponent is being set up.
            val accountManager: Provider<AccountManager> = appComponent.accountManager
            val settingsRouter: Provider<SettingsRouter> = appComponent.settingsRouter
            val analyticsHelper: Provider<AnalyticsHelper> = appComponent.analyticsHelper
            settingsChangeProfilesViewModelProvider =
                SettingsChangeProfilesViewModel_Factory(accountManager, settingsRouter, analyticsHelper)
            // On every get(), this returns the fragment passed to the constructor. The listener
            // built from it is therefore bound to that single fragment instance.
            fragmentProvider = InstanceFactory.create(fragment)
            // The avatars view model needs the listener, which needs the view model map holding
            // that same view model, so a delegate is registered first and filled in at the end.
            settingsAvatarsViewModelProvider = DelegateFactory()
            // The map holds 32 entries: the 30 view models shared with the other settings
            // subcomponents, plus SettingsChangeProfilesViewModel and SettingsAvatarsViewModel.
            // The number only presizes the builder, so a stale count changes allocation, not
            // content.
            val builder = MapProviderFactory.Builder<Class<out ViewModel>, ViewModel>(32)
            builder.put(KidsBannerViewModel::class.java,
                appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
            builder.put(CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
            builder.put(CatalogueTvViewModel::class.java,
                appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
            builder.put(CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
            builder.put(CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
            builder.put(ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
            builder.put(GeoErrorViewModel::class.java,
                appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
            builder.put(AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
            builder.put(ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory as Provider<ViewModel>)
            builder.put(GeneralBannerIndicatorViewModel::class.java,
                GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
            builder.put(CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>)
            builder.put(ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>)
            builder.put(SettingsChangeProfilesViewModel::class.java,
                settingsChangeProfilesViewModelProvider as Provider<ViewModel>)
            // The delegate, not the finished factory, goes into the map here. At this point the
            // real factory cannot be built yet, because it depends on the listener, which depends
            // on this map.
            builder.put(SettingsAvatarsViewModel::class.java,
                settingsAvatarsViewModelProvider as Provider<ViewModel>)
            val viewModelProviderMapFactory = builder.build()
            // This ViewModelFactory sees only the map built in init. That map is a separate object
            // from the one each inject call builds, but both hold the same provider objects for
            // the two settings view models.
            val viewModelFactoryProvider = ViewModelFactory_Factory(viewModelProviderMapFactory)
            // DoubleCheck caches the first listener it builds. Every listener drawn from this
            // provider is therefore the same instance, built from the one fragment given to the
            // constructor, and it lives as long as the subcomponent.
            provideOnAvatarChangeListenerProvider =
                DoubleCheck.provider(
                    SettingsAvatarsFragmentModule_Companion_ProvideOnAvatarChangeListenerFactory(viewModelFactoryProvider,
                        fragmentProvider),
                )
            // These re-read the same appComponent fields as above. The avatars factory takes them
            // after the listener provider, and positional order must follow its constructor.
            val avatarsAccountManager: Provider<AccountManager> = appComponent.accountManager
            val avatarsSettingsRouter: Provider<SettingsRouter> = appComponent.settingsRouter
            // This call has to stay the last step of init. Until it runs, a get() on
            // settingsAvatarsViewModelProvider throws IllegalStateException. DelegateFactory also
            // rejects a second setDelegate on the same instance, so the delegate is filled exactly
            // once per subcomponent.
            DelegateFactory.setDelegate(settingsAvatarsViewModelProvider,
                SettingsAvatarsViewModel_Factory(provideOnAvatarChangeListenerProvider, avatarsAccountManager,
                    avatarsSettingsRouter))
        }

        /**
         * Each call builds a new map and a new ViewModelFactory for the given fragment. The
         * providers inside them are the ones created once in init or held by appComponent.
         */
        override fun inject(settingsAvatarsFragment: SettingsAvatarsFragment?) {
            // The parameter is nullable only by signature. A null argument throws
            // NullPointerException here, before the fragment receives anything.
            val fragment = settingsAvatarsFragment!!
            val appComponent = this.appComponentImpl
            fragment.androidInjector = appComponent.dispatchingAndroidInjector()
            // Guava uses the expected size only to presize the builder. 32 is the 30 shared keys
            // plus the two settings view models.
            val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<out ViewModel>>(32)
            builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
            builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
            builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
            builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
            builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
            builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
            builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
            // This one call receives two class keys, ChangeProfileViewModel and
            // GeneralBannerIndicatorViewModel, in the same order the init map lists them. The next
            // call does the same for CatalogueBroadcastViewModel and
            // ShowcaseFeatureIndicatorViewModel. The expected size of 32 equals the 28 plain puts
            // plus these four keys.
            PaytureFormStateObserver.putWithGeneralBannerIndicator(builder, ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
            PaytureFormStateObserver.putWithShowcaseFeatureIndicator(builder, CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
            builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory)
            builder.put(ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory)
            builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory)
            builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory)
            // These two entries reuse the provider objects from init, including the delegate. A
            // view model requested through this map therefore depends on init having filled the
            // delegate.
            builder.put(SettingsChangeProfilesViewModel::class.java, settingsChangeProfilesViewModelProvider)
            builder.put(SettingsAvatarsViewModel::class.java, settingsAvatarsViewModelProvider)
            val map = builder.build(true)
            // The fragment gets its own factory over this map, distinct from the one the avatar
            // listener was built with in init.
            fragment.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * This subcomponent has no fragment instance and no cycle. Its single view-model provider is
     * built directly in init and reused by every inject call.
     */
    class SettingsProfileDataFragmentSubcomponentImpl(
        appComponent: AppComponentImpl,
    ) : BuilderModule_BindSettingsCreateProfileFragment.SettingsProfileDataFragmentSubcomponent {
        val appComponentImpl: AppComponentImpl

        val settingsProfileDataViewModelProvider: SettingsProfileDataViewModel_Factory

        init {
            appComponentImpl = appComponent
            val accountManager: Provider<AccountManager> = appComponent.accountManager
            val settingsRouter: Provider<SettingsRouter> = appComponent.settingsRouter
            val mainRouter: Provider<MainRouter> = appComponent.mainRouter
            val dialogResolver: Provider<DialogResolver> = appComponent.dialogResolver
            val resourceReader: Provider<ResourceReader> = appComponent.resourceReader
            val analyticsHelper: Provider<AnalyticsHelper> = appComponent.analyticsHelper
            // The arguments are positional and must follow the order of the
            // SettingsProfileDataViewModel_Factory constructor.
            settingsProfileDataViewModelProvider =
                SettingsProfileDataViewModel_Factory(accountManager, settingsRouter, mainRouter, dialogResolver,
                    resourceReader, analyticsHelper)
        }

        /**
         * A null fragment throws NullPointerException at the !! below. Each call builds a fresh
         * map around the provider created in init.
         */
        override fun inject(settingsCreateProfileFragment: SettingsProfileDataFragment?) {
            val fragment = settingsCreateProfileFragment!!
            val appComponent = this.appComponentImpl
            fragment.androidInjector = appComponent.dispatchingAndroidInjector()
            // 31 = the 30 shared keys plus SettingsProfileDataViewModel. Counted by call, that is
            // 27 plain puts plus the four keys passed to the two paired calls.
            val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<out ViewModel>>(31)
            builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
            builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
            builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
            builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
            builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
            builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
            builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
            PaytureFormStateObserver.putWithGeneralBannerIndicator(builder, ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
            PaytureFormStateObserver.putWithShowcaseFeatureIndicator(builder, CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
            builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory)
            builder.put(ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory)
            builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory)
            builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory)
            // This is the only entry that differs from the shared set. A view model added to this
            // screen needs a put here and a raised expected size above.
            builder.put(SettingsProfileDataViewModel::class.java, settingsProfileDataViewModelProvider)
            val map = builder.build(true)
            fragment.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * This follows the same pattern as the profile-data subcomponent. The one screen-specific
     * provider is built in init, and each inject call wraps it in a new map.
     */
    class SettingsProfilesFragmentSubcomponentImpl(
        appComponent: AppComponentImpl,
    ) : BuilderModule_BindSettingsProfilesFragment.SettingsProfilesFragmentSubcomponent {
        val appComponentImpl: AppComponentImpl

        val settingsProfilesViewModelProvider: SettingsProfilesViewModel_Factory

        init {
            appComponentImpl = appComponent
            val accountManager: Provider<AccountManager> = appComponent.accountManager
            val settingsRouter: Provider<SettingsRouter> = appComponent.settingsRouter
            val mainRouter: Provider<MainRouter> = appComponent.mainRouter
            val dialogResolver: Provider<DialogResolver> = appComponent.dialogResolver
            val analyticsHelper: Provider<AnalyticsHelper> = appComponent.analyticsHelper
            // The arguments are positional and must follow the order of the
            // SettingsProfilesViewModel_Factory constructor.
            settingsProfilesViewModelProvider =
                SettingsProfilesViewModel_Factory(accountManager, settingsRouter, mainRouter, dialogResolver,
                    analyticsHelper)
        }

        /**
         * A null fragment throws NullPointerException at the !! below.
         */
        override fun inject(settingsProfilesFragment: SettingsProfilesFragment?) {
            val fragment = settingsProfilesFragment!!
            val appComponent = this.appComponentImpl
            fragment.androidInjector = appComponent.dispatchingAndroidInjector()
            // 31 = the 30 shared keys plus SettingsProfilesViewModel, written as 27 plain puts and
            // four keys across the two paired calls.
            val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<out ViewModel>>(31)
            builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
            builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
            builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
            builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
            builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
            builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
            builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
            PaytureFormStateObserver.putWithGeneralBannerIndicator(builder, ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
            PaytureFormStateObserver.putWithShowcaseFeatureIndicator(builder, CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
            builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
            builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
            builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory)
            builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory)
            builder.put(ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory)
            builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
            builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory)
            builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory)
            builder.put(ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory)
            builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
            builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory)
            builder.put(ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory)
            builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
            builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
            builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory)
            builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
            builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory)
            // This is the only entry that differs from the shared set. Changing the screen's view
            // models means updating this put and the expected size together.
            builder.put(SettingsProfilesViewModel::class.java, settingsProfilesViewModelProvider)
            val map = builder.build(true)
            fragment.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * Nine app-level providers feed SettingsViewModel_Factory. The subcomponent keeps the
     * resulting provider for the lifetime of the instance.
     */
    class SettingsFragmentSubcomponentImpl(
        appComponent: AppComponentImpl,
    ) : BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent {
        val appComponentImpl: AppComponentImpl

        val settingsViewModelProvider: SettingsViewModel_Factory

        init {
            appComponentImpl = appComponent
            val accountManager: Provider<AccountManager> = appComponent.accountManager
            val settingsRouter: Provider<SettingsRouter> = appComponent.settingsRouter
            val mainRouter: Provider<MainRouter> = appComponent.mainRouter
            val appLauncher: Provider<AppLauncher> = appComponent.appLauncher
            val deviceRepository: Provider<DeviceRepository> = appComponent.deviceRepository
            val billingManager: Provider<BillingManager> = appComponent.billingManager
            val analyticsHelper: Provider<AnalyticsHelper> = appComponent.analyticsHelper
            val resourceReader: Provider<ResourceReader> = appComponent.resourceReader
            val dialogResolver: Provider<DialogResolver> = appComponent.dialogResolver
            // The arguments are positional and must follow the order of the
            // SettingsViewModel_Factory constructor. Each one is a distinct provider type taken
            // from appComponent.
            settingsViewModelProvider =
                SettingsViewModel_Factory(accountManager, settingsRouter, mainRouter, appLauncher, deviceRepository,
                    billingManager, analyticsHelper, resourceReader, dialogResolver)
        }
    }
}
