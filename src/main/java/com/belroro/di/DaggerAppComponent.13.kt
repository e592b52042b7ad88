package com.belroro.di

import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel_Factory
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.settings.account.SettingsAccountFragment
import com.belroro.compose.settings.account.SettingsAccountViewModel
import com.belroro.compose.settings.account.SettingsAccountViewModel_Factory
import com.belroro.compose.settings.devices.OnDeviceChangeListener
import com.belroro.compose.settings.devices.SettingsDevicesViewModel
import com.belroro.compose.settings.devices.SettingsDevicesViewModel_Factory
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeFragment
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeFragmentModule_Companion_ProvideOnDevicesChangeListenerFactory
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeViewModel
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeViewModel_Factory
import com.belroro.compose.settings.help.SettingsHelpFragment
import com.belroro.compose.settings.help.SettingsHelpViewModel
import com.belroro.compose.settings.help.SettingsHelpViewModel_Factory
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.settings.legal.SettingsLegalFragment
import com.belroro.compose.settings.legal.SettingsLegalViewModel
import com.belroro.compose.settings.legal.SettingsLegalViewModel_Factory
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
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.p2.a_2
import dagger.internal.DaggerGenerated
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Provider

// Part of DaggerAppComponent: the generated subcomponent implementations for the settings
// fragments (legal, help, account, device change and devices), which inject their view model
// factories into the fragments. Members of AppComponentImpl used here, declared in other parts:
//   val kidsBannerViewModelFactoryProvider
//   val catalogueCollectionsViewModelFactoryProvider
//   val catalogueTvViewModelFactoryProvider
//   val catalogueVideoViewModelFactoryProvider
//   val catalogueTrailersViewModelFactoryProvider
//   val contentNotFoundViewModelFactoryProvider
//   val geoErrorViewModelFactoryProvider
//   val assetWithVideoViewModelFactoryProvider
//   val changeProfileViewModelFactoryProvider
//   val catalogueBroadcastViewModelFactoryProvider
//   val showcaseFeatureViewModelFactoryProvider
//   val showcaseLineEditorsViewModelFactoryProvider
//   val showcaseLineBroadcastCategoryViewModelFactoryProvider
//   val showcaseLinePromoEditorsViewModelFactoryProvider
//   val showcaseLinePromoSubjectViewModelFactoryProvider
//   val showcaseLinePromoProductViewModelFactoryProvider
//   val showcaseLineGovTvViewModelFactoryProvider
//   val showcaseLinePromoPlaybackViewModelFactoryProvider
//   val showcaseLinePromoSeasonsViewModelFactoryProvider
//   val showcaseLinePromoExternalViewModelFactoryProvider
//   val showcaseLineGenresViewModelFactoryProvider
//   val showcaseLinePromoEpisodesViewModelFactoryProvider
//   val showcaseLineItemEditorsViewModelFactoryProvider
//   val showcaseLineItemBroadcastCategoryViewModelFactoryProvider
//   val showcaseLineItemGovTvViewModelFactoryProvider
//   val showcaseLineItemSeasonsViewModelFactoryProvider
//   val showcaseLineItemGenreViewModelFactoryProvider
//   val showcaseLineItemEpisodeViewModelFactoryProvider
//   val settingsRouterProvider
//   val appLauncherProvider
//   val commonRepositoryProvider
//   val supportRepositoryProvider
//   val analyticsHelperProvider
//   val accountManagerProvider
//   val dialogResolverProvider
//   val resourceReaderProvider
//   val gmsHelperProvider
//   val deviceRepositoryProvider
//   val devicesRepositoryProvider
//   fun dispatchingAndroidInjector()
@DaggerGenerated
class DaggerAppComponent {
  /**
   * Subcomponent for SettingsLegalFragment. Unlike the help and account subcomponents, it gets its
   * SettingsLegalViewModel factory through the constructor rather than building one in init, so
   * whoever creates this instance decides what that factory is wired to.
   */
  class SettingsLegalFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl,
    val viewModelFactoryProvider: SettingsLegalViewModel_Factory
  ) : BuilderModule_BindSettingsLegalFragment.SettingsLegalFragmentSubcomponent {
    /**
     * Builds the view model map from scratch on every call, so each injection allocates a new map
     * and a new ViewModelFactory. Nothing is cached between calls.
     */
    override fun inject(settingsLegalFragment: SettingsLegalFragment) {
      // The fragment gets the app-wide dispatching injector, the same object the other settings
      // subcomponents hand out.
      settingsLegalFragment.androidInjector = appComponent.dispatchingAndroidInjector()

      // 31 is only a capacity hint for Guava's builder. A wrong number changes the allocation, not
      // the contents or the outcome of buildOrThrow.
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<*>>(31)
      builder.put(KidsBannerViewModel::class.java,
          appComponent.kidsBannerViewModelFactoryProvider)
      builder.put(CatalogueCollectionsViewModel::class.java,
          appComponent.catalogueCollectionsViewModelFactoryProvider)
      builder.put(CatalogueTvViewModel::class.java,
          appComponent.catalogueTvViewModelFactoryProvider)
      builder.put(CatalogueVideoViewModel::class.java,
          appComponent.catalogueVideoViewModelFactoryProvider)
      builder.put(CatalogueTrailersViewModel::class.java,
          appComponent.catalogueTrailersViewModelFactoryProvider)
      builder.put(ContentNotFoundViewModel::class.java,
          appComponent.contentNotFoundViewModelFactoryProvider)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactoryProvider)
      builder.put(AssetWithVideoViewModel::class.java,
          appComponent.assetWithVideoViewModelFactoryProvider)
      a_2.q(builder, ChangeProfileViewModel::class.java,
          appComponent.changeProfileViewModelFactoryProvider,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java,
          appComponent.catalogueBroadcastViewModelFactoryProvider,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java,
          appComponent.showcaseFeatureViewModelFactoryProvider)
      builder.put(ShowcaseLineEditorsViewModel::class.java,
          appComponent.showcaseLineEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponent.showcaseLineBroadcastCategoryViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponent.showcaseLinePromoEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponent.showcaseLinePromoSubjectViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponent.showcaseLinePromoProductViewModelFactoryProvider)
      builder.put(ShowcaseLineGovTvViewModel::class.java,
          appComponent.showcaseLineGovTvViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponent.showcaseLinePromoPlaybackViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponent.showcaseLinePromoSeasonsViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponent.showcaseLinePromoExternalViewModelFactoryProvider)
      builder.put(ShowcaseLineGenresViewModel::class.java,
          appComponent.showcaseLineGenresViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponent.showcaseLinePromoEpisodesViewModelFactoryProvider)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponent.showcaseLineItemEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponent.showcaseLineItemBroadcastCategoryViewModelFactoryProvider)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java,
          appComponent.showcaseLineItemGovTvViewModelFactoryProvider)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponent.showcaseLineItemSeasonsViewModelFactoryProvider)
      builder.put(ShowcaseLineItemGenreViewModel::class.java,
          appComponent.showcaseLineItemGenreViewModelFactoryProvider)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponent.showcaseLineItemEpisodeViewModelFactoryProvider)
      // The only entry specific to this subcomponent. Every entry above it is shared with the
      // other settings subcomponents, so a key added here must not already be one of those
      // classes.
      builder.put(SettingsLegalViewModel::class.java, viewModelFactoryProvider)
      // buildOrThrow throws IllegalArgumentException if any class was put twice. A duplicate key
      // therefore fails every injection of this fragment, not just one lookup.
      val map = builder.buildOrThrow()
      settingsLegalFragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Subcomponent for SettingsHelpFragment. It builds its own SettingsHelpViewModel factory once
   * per subcomponent instance and reuses it for every inject call.
   */
  class SettingsHelpFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindSettingsHelpFragment.SettingsHelpFragmentSubcomponent {
    val viewModelFactoryProvider: SettingsHelpViewModel_Factory

    /**
     * Each factory argument is a provider, not an instance, so nothing from AppComponentImpl is
     * resolved here. The dependencies are fetched only when the factory is asked for a view model.
     */
    init {
      val settingsRouterProvider = appComponent.settingsRouterProvider
      val appLauncherProvider = appComponent.appLauncherProvider
      val commonRepositoryProvider = appComponent.commonRepositoryProvider
      val supportRepositoryProvider = appComponent.supportRepositoryProvider
      val analyticsHelperProvider = appComponent.analyticsHelperProvider
      // The argument order must match the SettingsHelpViewModel_Factory constructor: router,
      // launcher, common repository, support repository, analytics.
      viewModelFactoryProvider = SettingsHelpViewModel_Factory(settingsRouterProvider,
          appLauncherProvider, commonRepositoryProvider, supportRepositoryProvider,
          analyticsHelperProvider)
    }

    override fun inject(settingsHelpFragment: SettingsHelpFragment) {
      settingsHelpFragment.androidInjector = appComponent.dispatchingAndroidInjector()

      // Same 31-entry layout as the legal map, with SettingsHelpViewModel as the only specific
      // key. Keep the shared entries in step with the other subcomponents when a view model is
      // added or removed.
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<*>>(31)
      builder.put(KidsBannerViewModel::class.java,
          appComponent.kidsBannerViewModelFactoryProvider)
      builder.put(CatalogueCollectionsViewModel::class.java,
          appComponent.catalogueCollectionsViewModelFactoryProvider)
      builder.put(CatalogueTvViewModel::class.java,
          appComponent.catalogueTvViewModelFactoryProvider)
      builder.put(CatalogueVideoViewModel::class.java,
          appComponent.catalogueVideoViewModelFactoryProvider)
      builder.put(CatalogueTrailersViewModel::class.java,
          appComponent.catalogueTrailersViewModelFactoryProvider)
      builder.put(ContentNotFoundViewModel::class.java,
          appComponent.contentNotFoundViewModelFactoryProvider)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactoryProvider)
      builder.put(AssetWithVideoViewModel::class.java,
          appComponent.assetWithVideoViewModelFactoryProvider)
      a_2.q(builder, ChangeProfileViewModel::class.java,
          appComponent.changeProfileViewModelFactoryProvider,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java,
          appComponent.catalogueBroadcastViewModelFactoryProvider,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java,
          appComponent.showcaseFeatureViewModelFactoryProvider)
      builder.put(ShowcaseLineEditorsViewModel::class.java,
          appComponent.showcaseLineEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponent.showcaseLineBroadcastCategoryViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponent.showcaseLinePromoEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponent.showcaseLinePromoSubjectViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponent.showcaseLinePromoProductViewModelFactoryProvider)
      builder.put(ShowcaseLineGovTvViewModel::class.java,
          appComponent.showcaseLineGovTvViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponent.showcaseLinePromoPlaybackViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponent.showcaseLinePromoSeasonsViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponent.showcaseLinePromoExternalViewModelFactoryProvider)
      builder.put(ShowcaseLineGenresViewModel::class.java,
          appComponent.showcaseLineGenresViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponent.showcaseLinePromoEpisodesViewModelFactoryProvider)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponent.showcaseLineItemEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponent.showcaseLineItemBroadcastCategoryViewModelFactoryProvider)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java,
          appComponent.showcaseLineItemGovTvViewModelFactoryProvider)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponent.showcaseLineItemSeasonsViewModelFactoryProvider)
      builder.put(ShowcaseLineItemGenreViewModel::class.java,
          appComponent.showcaseLineItemGenreViewModelFactoryProvider)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponent.showcaseLineItemEpisodeViewModelFactoryProvider)
      builder.put(SettingsHelpViewModel::class.java, viewModelFactoryProvider)
      // Throws IllegalArgumentException on a duplicate class key, as in the other subcomponents.
      val map = builder.buildOrThrow()
      settingsHelpFragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Subcomponent for SettingsAccountFragment. Its SettingsAccountViewModel factory is built once
   * in init and shared by all inject calls on this instance.
   */
  class SettingsAccountFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindSettingsAccountFragment.SettingsAccountFragmentSubcomponent {
    val viewModelFactoryProvider: SettingsAccountViewModel_Factory

    init {
      val settingsRouterProvider = appComponent.settingsRouterProvider
      val accountManagerProvider = appComponent.accountManagerProvider
      val dialogResolverProvider = appComponent.dialogResolverProvider
      val resourceReaderProvider = appComponent.resourceReaderProvider
      val analyticsHelperProvider = appComponent.analyticsHelperProvider
      val gmsHelperProvider = appComponent.gmsHelperProvider
      // The argument order must match the SettingsAccountViewModel_Factory constructor: router,
      // account manager, dialog resolver, resource reader, analytics, gms helper.
      viewModelFactoryProvider = SettingsAccountViewModel_Factory(settingsRouterProvider,
          accountManagerProvider, dialogResolverProvider, resourceReaderProvider,
          analyticsHelperProvider, gmsHelperProvider)
    }

    override fun inject(settingsAccountFragment: SettingsAccountFragment) {
      settingsAccountFragment.androidInjector = appComponent.dispatchingAndroidInjector()

      // 31-entry capacity hint, with SettingsAccountViewModel as the only key specific to this
      // subcomponent.
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<*>>(31)
      builder.put(KidsBannerViewModel::class.java,
          appComponent.kidsBannerViewModelFactoryProvider)
      builder.put(CatalogueCollectionsViewModel::class.java,
          appComponent.catalogueCollectionsViewModelFactoryProvider)
      builder.put(CatalogueTvViewModel::class.java,
          appComponent.catalogueTvViewModelFactoryProvider)
      builder.put(CatalogueVideoViewModel::class.java,
          appComponent.catalogueVideoViewModelFactoryProvider)
      builder.put(CatalogueTrailersViewModel::class.java,
          appComponent.catalogueTrailersViewModelFactoryProvider)
      builder.put(ContentNotFoundViewModel::class.java,
          appComponent.contentNotFoundViewModelFactoryProvider)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactoryProvider)
      builder.put(AssetWithVideoViewModel::class.java,
          appComponent.assetWithVideoViewModelFactoryProvider)
      a_2.q(builder, ChangeProfileViewModel::class.java,
          appComponent.changeProfileViewModelFactoryProvider,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java,
          appComponent.catalogueBroadcastViewModelFactoryProvider,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java,
          appComponent.showcaseFeatureViewModelFactoryProvider)
      builder.put(ShowcaseLineEditorsViewModel::class.java,
          appComponent.showcaseLineEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponent.showcaseLineBroadcastCategoryViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponent.showcaseLinePromoEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponent.showcaseLinePromoSubjectViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponent.showcaseLinePromoProductViewModelFactoryProvider)
      builder.put(ShowcaseLineGovTvViewModel::class.java,
          appComponent.showcaseLineGovTvViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponent.showcaseLinePromoPlaybackViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponent.showcaseLinePromoSeasonsViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponent.showcaseLinePromoExternalViewModelFactoryProvider)
      builder.put(ShowcaseLineGenresViewModel::class.java,
          appComponent.showcaseLineGenresViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponent.showcaseLinePromoEpisodesViewModelFactoryProvider)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponent.showcaseLineItemEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponent.showcaseLineItemBroadcastCategoryViewModelFactoryProvider)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java,
          appComponent.showcaseLineItemGovTvViewModelFactoryProvider)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponent.showcaseLineItemSeasonsViewModelFactoryProvider)
      builder.put(ShowcaseLineItemGenreViewModel::class.java,
          appComponent.showcaseLineItemGenreViewModelFactoryProvider)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponent.showcaseLineItemEpisodeViewModelFactoryProvider)
      builder.put(SettingsAccountViewModel::class.java, viewModelFactoryProvider)
      // Fails with IllegalArgumentException if any class key was put twice.
      val map = builder.buildOrThrow()
      settingsAccountFragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Subcomponent for SettingsDeviceChangeFragment. It is the only one here that takes the fragment
   * in its constructor. It also registers two view models of its own, device change and devices,
   * so its maps have 32 entries instead of 31.
   */
  class SettingsDeviceChangeFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl,
    settingsDeviceChangeFragment: SettingsDeviceChangeFragment
  ) : BuilderModule_BindSettingsDeviceChangeFragment.SettingsDeviceChangeFragmentSubcomponent {
    /**
     * Wraps the fragment passed to the constructor. The listener built in init is tied to this
     * instance, not to the fragment later passed to inject.
     */
    val settingsDeviceChangeFragment2: InstanceFactory<SettingsDeviceChangeFragment>

    /**
     * Left empty until the end of init. Calling get on it before setDelegate throws
     * IllegalStateException, and setting a delegate a second time also throws.
     */
    val settingsDeviceChangeViewModelProvider:
        DelegateFactory<SettingsDeviceChangeViewModel>

    val settingsDevicesViewModelFactoryProvider: SettingsDevicesViewModel_Factory

    /**
     * Memoized, so every SettingsDeviceChangeViewModel created through this subcomponent receives
     * the same OnDeviceChangeListener instance.
     */
    val provideOnDevicesChangeListenerProvider: Provider<OnDeviceChangeListener>

    /**
     * The steps in this block are ordered to break a cycle. First the empty DelegateFactory is
     * created. Then it goes into the provider map, the map into ViewModelFactory_Factory, and that
     * factory into the listener provider. Only then is the real view model factory, which needs
     * the listener, set as the delegate. Moving setDelegate earlier is impossible because its
     * argument would not exist yet. Reading the delegate before it is set fails.
     */
    init {
      // InstanceFactory.create rejects a null instance with NullPointerException. The Kotlin
      // parameter type already rules this out.
      this.settingsDeviceChangeFragment2 = InstanceFactory.create(settingsDeviceChangeFragment)
      this.settingsDeviceChangeViewModelProvider =
          DelegateFactory<SettingsDeviceChangeViewModel>()
      val settingsRouterProvider = appComponent.settingsRouterProvider
      val deviceRepositoryProvider = appComponent.deviceRepositoryProvider
      val devicesRepositoryProvider = appComponent.devicesRepositoryProvider
      val analyticsHelperProvider = appComponent.analyticsHelperProvider
      // This devices factory is a separate instance from the one in
      // SettingsDevicesFragmentSubcomponentImpl, though it is built from the same four app
      // providers in the same order.
      settingsDevicesViewModelFactoryProvider = SettingsDevicesViewModel_Factory(
          settingsRouterProvider, deviceRepositoryProvider, devicesRepositoryProvider,
          analyticsHelperProvider)
      // This ViewModelFactory serves only the listener. The fragment gets a different
      // ViewModelFactory, built in inject. Both are keyed by the same 32 classes and share the
      // same underlying providers, including the delegate, so both must be updated together. The
      // 32 entries are 30 shared ones plus SettingsDeviceChangeViewModel and
      // SettingsDevicesViewModel. This builder lists GeneralBannerIndicatorViewModel and
      // ShowcaseFeatureIndicatorViewModel explicitly with their own _Factory.create() providers.
      val viewModelFactoryProvider = ViewModelFactory_Factory(
                      MapProviderFactory
                  .builder<Class<*>, Any>(32)
                  .put(KidsBannerViewModel::class.java,
                          appComponent.kidsBannerViewModelFactoryProvider)
                  .put(CatalogueCollectionsViewModel::class.java,
                          appComponent.catalogueCollectionsViewModelFactoryProvider)
                  .put(CatalogueTvViewModel::class.java,
                          appComponent.catalogueTvViewModelFactoryProvider)
                  .put(CatalogueVideoViewModel::class.java,
                          appComponent.catalogueVideoViewModelFactoryProvider)
                  .put(CatalogueTrailersViewModel::class.java,
                          appComponent.catalogueTrailersViewModelFactoryProvider)
                  .put(ContentNotFoundViewModel::class.java,
                          appComponent.contentNotFoundViewModelFactoryProvider)
                  .put(GeoErrorViewModel::class.java,
                          appComponent.geoErrorViewModelFactoryProvider)
                  .put(AssetWithVideoViewModel::class.java,
                          appComponent.assetWithVideoViewModelFactoryProvider)
                  .put(ChangeProfileViewModel::class.java,
                          appComponent.changeProfileViewModelFactoryProvider)
                  .put(GeneralBannerIndicatorViewModel::class.java,
                          GeneralBannerIndicatorViewModel_Factory.create())
                  .put(CatalogueBroadcastViewModel::class.java,
                          appComponent.catalogueBroadcastViewModelFactoryProvider)
                  .put(ShowcaseFeatureIndicatorViewModel::class.java,
                          ShowcaseFeatureIndicatorViewModel_Factory.create())
                  .put(ShowcaseFeatureViewModel::class.java,
                          appComponent.showcaseFeatureViewModelFactoryProvider)
                  .put(ShowcaseLineEditorsViewModel::class.java,
                          appComponent.showcaseLineEditorsViewModelFactoryProvider)
                  .put(ShowcaseLineBroadcastCategoryViewModel::class.java,
                          appComponent.showcaseLineBroadcastCategoryViewModelFactoryProvider)
                  .put(ShowcaseLinePromoEditorsViewModel::class.java,
                          appComponent.showcaseLinePromoEditorsViewModelFactoryProvider)
                  .put(ShowcaseLinePromoSubjectViewModel::class.java,
                          appComponent.showcaseLinePromoSubjectViewModelFactoryProvider)
                  .put(ShowcaseLinePromoProductViewModel::class.java,
                          appComponent.showcaseLinePromoProductViewModelFactoryProvider)
                  .put(ShowcaseLineGovTvViewModel::class.java,
                          appComponent.showcaseLineGovTvViewModelFactoryProvider)
                  .put(ShowcaseLinePromoPlaybackViewModel::class.java,
                          appComponent.showcaseLinePromoPlaybackViewModelFactoryProvider)
                  .put(ShowcaseLinePromoSeasonsViewModel::class.java,
                          appComponent.showcaseLinePromoSeasonsViewModelFactoryProvider)
                  .put(ShowcaseLinePromoExternalViewModel::class.java,
                          appComponent.showcaseLinePromoExternalViewModelFactoryProvider)
                  .put(ShowcaseLineGenresViewModel::class.java,
                          appComponent.showcaseLineGenresViewModelFactoryProvider)
                  .put(ShowcaseLinePromoEpisodesViewModel::class.java,
                          appComponent.showcaseLinePromoEpisodesViewModelFactoryProvider)
                  .put(ShowcaseLineItemEditorsViewModel::class.java,
                          appComponent.showcaseLineItemEditorsViewModelFactoryProvider)
                  .put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                          appComponent.showcaseLineItemBroadcastCategoryViewModelFactoryProvider)
                  .put(ShowcaseLineItemGovTvViewModel::class.java,
                          appComponent.showcaseLineItemGovTvViewModelFactoryProvider)
                  .put(ShowcaseLineItemSeasonsViewModel::class.java,
                          appComponent.showcaseLineItemSeasonsViewModelFactoryProvider)
                  .put(ShowcaseLineItemGenreViewModel::class.java,
                          appComponent.showcaseLineItemGenreViewModelFactoryProvider)
                  .put(ShowcaseLineItemEpisodeViewModel::class.java,
                          appComponent.showcaseLineItemEpisodeViewModelFactoryProvider)
                  .put(SettingsDeviceChangeViewModel::class.java, settingsDeviceChangeViewModelProvider)
                  .put(SettingsDevicesViewModel::class.java, settingsDevicesViewModelFactoryProvider)
                  .build())
      // DoubleCheck.provider defers creating the listener until the first get call and then
      // returns the same object. That first call happens only after setDelegate below has run, as
      // long as nothing in this init asks for the listener.
      this.provideOnDevicesChangeListenerProvider = DoubleCheck.provider(
          SettingsDeviceChangeFragmentModule_Companion_ProvideOnDevicesChangeListenerFactory(
          viewModelFactoryProvider, settingsDeviceChangeFragment2))
      // The view model factory depends on the listener, which itself needs the view model map.
      DelegateFactory.setDelegate(settingsDeviceChangeViewModelProvider,
          SettingsDeviceChangeViewModel_Factory(appComponent.settingsRouterProvider,
          appComponent.devicesRepositoryProvider, appComponent.dialogResolverProvider,
          appComponent.resourceReaderProvider, provideOnDevicesChangeListenerProvider))
    }

    /**
     * Rebuilds the 32-entry map on each call rather than reusing the factory built in init. The
     * providers inside are the fields of this subcomponent, so view models created through either
     * factory see the same listener.
     */
    override fun inject(settingsDeviceChangeFragment: SettingsDeviceChangeFragment) {
      // Same dispatching injector that every other settings fragment receives.
      settingsDeviceChangeFragment.androidInjector = appComponent.dispatchingAndroidInjector()

      // 32 is a capacity hint: 30 shared entries plus the two device view models registered at the
      // end.
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<*>>(32)
      builder.put(KidsBannerViewModel::class.java,
          appComponent.kidsBannerViewModelFactoryProvider)
      builder.put(CatalogueCollectionsViewModel::class.java,
          appComponent.catalogueCollectionsViewModelFactoryProvider)
      builder.put(CatalogueTvViewModel::class.java,
          appComponent.catalogueTvViewModelFactoryProvider)
      builder.put(CatalogueVideoViewModel::class.java,
          appComponent.catalogueVideoViewModelFactoryProvider)
      builder.put(CatalogueTrailersViewModel::class.java,
          appComponent.catalogueTrailersViewModelFactoryProvider)
      builder.put(ContentNotFoundViewModel::class.java,
          appComponent.contentNotFoundViewModelFactoryProvider)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactoryProvider)
      builder.put(AssetWithVideoViewModel::class.java,
          appComponent.assetWithVideoViewModelFactoryProvider)
      a_2.q(builder, ChangeProfileViewModel::class.java,
          appComponent.changeProfileViewModelFactoryProvider,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java,
          appComponent.catalogueBroadcastViewModelFactoryProvider,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java,
          appComponent.showcaseFeatureViewModelFactoryProvider)
      builder.put(ShowcaseLineEditorsViewModel::class.java,
          appComponent.showcaseLineEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponent.showcaseLineBroadcastCategoryViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponent.showcaseLinePromoEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponent.showcaseLinePromoSubjectViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponent.showcaseLinePromoProductViewModelFactoryProvider)
      builder.put(ShowcaseLineGovTvViewModel::class.java,
          appComponent.showcaseLineGovTvViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponent.showcaseLinePromoPlaybackViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponent.showcaseLinePromoSeasonsViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponent.showcaseLinePromoExternalViewModelFactoryProvider)
      builder.put(ShowcaseLineGenresViewModel::class.java,
          appComponent.showcaseLineGenresViewModelFactoryProvider)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponent.showcaseLinePromoEpisodesViewModelFactoryProvider)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponent.showcaseLineItemEditorsViewModelFactoryProvider)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponent.showcaseLineItemBroadcastCategoryViewModelFactoryProvider)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java,
          appComponent.showcaseLineItemGovTvViewModelFactoryProvider)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponent.showcaseLineItemSeasonsViewModelFactoryProvider)
      builder.put(ShowcaseLineItemGenreViewModel::class.java,
          appComponent.showcaseLineItemGenreViewModelFactoryProvider)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponent.showcaseLineItemEpisodeViewModelFactoryProvider)
      // The DelegateFactory, not the bare SettingsDeviceChangeViewModel_Factory, goes in here.
      // Both maps then hand out view models through the same provider, whose delegate was fixed in
      // init.
      builder.put(SettingsDeviceChangeViewModel::class.java,
          settingsDeviceChangeViewModelProvider)
      builder.put(SettingsDevicesViewModel::class.java, settingsDevicesViewModelFactoryProvider)
      // buildOrThrow throws IllegalArgumentException on a duplicate key.
      // SettingsDeviceChangeViewModel and SettingsDevicesViewModel must each appear exactly once.
      val map = builder.buildOrThrow()
      settingsDeviceChangeFragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Subcomponent for SettingsDevicesFragment. Its only state is the SettingsDevicesViewModel
   * factory created once in init.
   */
  class SettingsDevicesFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindSettingsDevicesFragment.SettingsDevicesFragmentSubcomponent {
    val settingsDevicesViewModelFactoryProvider: SettingsDevicesViewModel_Factory

    /**
     * Providers are captured from AppComponentImpl, not resolved, so creating this subcomponent
     * does not build any repository or router.
     */
    init {
      val settingsRouterProvider = appComponent.settingsRouterProvider
      val deviceRepositoryProvider = appComponent.deviceRepositoryProvider
      val devicesRepositoryProvider = appComponent.devicesRepositoryProvider
      val analyticsHelperProvider = appComponent.analyticsHelperProvider
      // The argument order must match the SettingsDevicesViewModel_Factory constructor: router,
      // device repository, devices repository, analytics. It is the same order used in
      // SettingsDeviceChangeFragmentSubcomponentImpl.
      settingsDevicesViewModelFactoryProvider = SettingsDevicesViewModel_Factory(
          settingsRouterProvider, deviceRepositoryProvider, devicesRepositoryProvider,
          analyticsHelperProvider)
    }

  }
}
