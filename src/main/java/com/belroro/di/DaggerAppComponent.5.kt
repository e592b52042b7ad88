package com.belroro.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel_Factory
import com.belroro.compose.kids.banner.KidsBannerViewModel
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
import com.belroro.lists.player.PlayerVideoAdapter
import com.belroro.mvvm.player.OnChangePlayerSettingsListener
import com.belroro.mvvm.player.OnChangePlayerSubtitlesListener
import com.belroro.mvvm.player.OnChangePlayerTranslateListener
import com.belroro.mvvm.player.PlayerActivity
import com.belroro.mvvm.player.PlayerViewModel
import com.belroro.mvvm.player.PlayerViewModel_Factory
import com.belroro.mvvm.player.settings.PlayerSettingsFragment
import com.belroro.mvvm.player.settings.PlayerSettingsFragmentModule_Companion_ProvideOnChangePlayerSettingsListenerFactory
import com.belroro.mvvm.player.settings.PlayerSettingsFragmentModule_Companion_ProvideOnChangePlayerTranslateListenerFactory
import com.belroro.mvvm.player.settings.PlayerSettingsViewModel
import com.belroro.mvvm.player.settings.PlayerSettingsViewModel_Factory
import com.belroro.mvvm.player.settings.subtitles.PlayerSettingsSubtitlesFragment
import com.belroro.mvvm.player.settings.subtitles.PlayerSettingsSubtitlesFragmentModule_Companion_ProvideOnChangePlayerSubtitlesListenerFactory
import com.belroro.mvvm.player.settings.subtitles.PlayerSettingsSubtitlesViewModel
import com.belroro.mvvm.player.settings.subtitles.PlayerSettingsSubtitlesViewModel_Factory
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.common.collect.ImmutableMap
import dagger.internal.DaggerGenerated
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Provider

// Subcomponent implementations for the player settings, player subtitles and player activity
// screens: they build their view model factories and inject the fragments and the activity.
@DaggerGenerated
class DaggerAppComponent {
  /**
   * Builds the graph for one subtitles settings fragment. Its view model needs the subtitles
   * listener, and the listener is made from a view model factory whose map holds that same view
   * model's provider, so the view model provider is filled in last to close the loop.
   */
  class PlayerSettingsSubtitlesFragmentSubcomponentImpl(
      val appComponentImpl: AppComponentImpl,
      playerSettingsSubtitlesFragmentArg0: PlayerSettingsSubtitlesFragment,
  ) : PlayerBuilderModule_BindPlayerSettingsSubtitlesFragment.PlayerSettingsSubtitlesFragmentSubcomponent {
    // Created empty first so the view model map can refer to it; the delegate is set at the end of init.
    val playerSettingsSubtitlesViewModelProvider: DelegateFactory<PlayerSettingsSubtitlesViewModel> = DelegateFactory()
    /**
     * Built once in init from the 31-entry map; the subtitles listener is made from this factory,
     * not from the one injected into the fragment.
     */
    val viewModelFactoryProvider: ViewModelFactory_Factory
    /**
     * Memoised, so every consumer within this subcomponent gets one shared listener instance.
     */
    val provideOnChangePlayerSubtitlesListenerProvider: Provider<OnChangePlayerSubtitlesListener>

    init {
      val a = appComponentImpl
      // The 31 is the number of puts below: 30 shared screens plus the one view model specific to
      // this subcomponent. Change it when an entry is added or removed.
      val builder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(31)
      // The casts are unchecked but hold at runtime: each provider only ever hands out a ViewModel
      // subtype, and the map is only read.
      builder.put(KidsBannerViewModel::class.java, a.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, a.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, a.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, a.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, a.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, a.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, a.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, a.assetWithVideoViewModelFactory as Provider<ViewModel>)
      builder.put(ChangeProfileViewModel::class.java, a.changeProfileViewModelFactory as Provider<ViewModel>)
      // This factory takes no arguments, so it is created here rather than read from
      // appComponentImpl.
      builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(CatalogueBroadcastViewModel::class.java, a.catalogueBroadcastViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseFeatureIndicatorViewModel::class.java, ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(ShowcaseFeatureViewModel::class.java, a.showcaseFeatureViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineEditorsViewModel::class.java, a.showcaseLineEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, a.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, a.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, a.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, a.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGovTvViewModel::class.java, a.showcaseLineGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, a.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, a.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, a.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGenresViewModel::class.java, a.showcaseLineGenresViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, a.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, a.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, a.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, a.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, a.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, a.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, a.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>)
      // At this point the delegate is still empty. Nothing may call get() on it before the
      // setDelegate below, or DelegateFactory throws.
      builder.put(PlayerSettingsSubtitlesViewModel::class.java, playerSettingsSubtitlesViewModelProvider as Provider<ViewModel>)
      viewModelFactoryProvider = ViewModelFactory_Factory(builder.build())
      // InstanceFactory rejects a null fragment, so the subcomponent cannot be built without one.
      val fragmentProvider = InstanceFactory.create(playerSettingsSubtitlesFragmentArg0)
      // Creating the listener provider only stores factories and does not resolve them, so it is
      // fine that the view model provider is still empty here.
      provideOnChangePlayerSubtitlesListenerProvider = DoubleCheck.provider(
          PlayerSettingsSubtitlesFragmentModule_Companion_ProvideOnChangePlayerSubtitlesListenerFactory(viewModelFactoryProvider, fragmentProvider))
      // Must stay the last step, after the listener provider exists. Setting the delegate a second
      // time throws, so this runs once per subcomponent.
      DelegateFactory.setDelegate(playerSettingsSubtitlesViewModelProvider, PlayerSettingsSubtitlesViewModel_Factory(provideOnChangePlayerSubtitlesListenerProvider, a.settingsRepository, a.resourceReader, a.playerRouterProvider))
    }

    /**
     * Called once per fragment instance, and each call hands the fragment a new factory.
     */
    override fun inject(playerSettingsSubtitlesFragment: PlayerSettingsSubtitlesFragment) {
      injectPlayerSettingsSubtitlesFragment(playerSettingsSubtitlesFragment)
    }

    private fun injectPlayerSettingsSubtitlesFragment(instance: PlayerSettingsSubtitlesFragment):
        PlayerSettingsSubtitlesFragment {
      // Lets fragments nested in this one be injected through the app-wide injector.
      instance.childFragmentInjector = appComponentImpl.dispatchingAndroidInjector()
      // The map is rebuilt on each call, but it holds the same providers as the one from init. The
      // subtitles entry is the delegate set in init, so it is already filled by the time inject
      // can be called.
      instance.viewModelFactory = ViewModelFactory(mapOfClassOfAndProviderOf())
      return instance
    }

    /**
     * Must list the same keys as the map built in init. A view model class missing here fails when
     * requested through the fragment's factory, even if the listener's factory can build it.
     */
    private fun mapOfClassOfAndProviderOf(): ImmutableMap<Class<out ViewModel>, Provider<ViewModel>> {
      val a = appComponentImpl
      // Guava's builder throws on build() if a key was put twice, so each view model class may
      // appear only once. The 31 is only a size hint.
      val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(31)
      builder.put(KidsBannerViewModel::class.java, a.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, a.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, a.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, a.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, a.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, a.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, a.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, a.assetWithVideoViewModelFactory as Provider<ViewModel>)
      builder.put(ChangeProfileViewModel::class.java, a.changeProfileViewModelFactory as Provider<ViewModel>)
      builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(CatalogueBroadcastViewModel::class.java, a.catalogueBroadcastViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseFeatureIndicatorViewModel::class.java, ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(ShowcaseFeatureViewModel::class.java, a.showcaseFeatureViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineEditorsViewModel::class.java, a.showcaseLineEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, a.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, a.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, a.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, a.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGovTvViewModel::class.java, a.showcaseLineGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, a.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, a.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, a.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGenresViewModel::class.java, a.showcaseLineGenresViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, a.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, a.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, a.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, a.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, a.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, a.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, a.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>)
      builder.put(PlayerSettingsSubtitlesViewModel::class.java, playerSettingsSubtitlesViewModelProvider as Provider<ViewModel>)
      return builder.build()
    }
  }

  /**
   * Same construction as the subtitles subcomponent, with two listeners. Both listeners and the
   * settings view model depend on one another through the map, which is why the view model
   * provider starts empty.
   */
  class PlayerSettingsFragmentSubcomponentImpl(
      val appComponentImpl: AppComponentImpl,
      playerSettingsFragmentArg0: PlayerSettingsFragment,
  ) : PlayerBuilderModule_BindPlayerSettingsFragment.PlayerSettingsFragmentSubcomponent {
    // Created empty first so the view model map can refer to it; the delegate is set at the end of init.
    val playerSettingsViewModelProvider: DelegateFactory<PlayerSettingsViewModel> = DelegateFactory()
    /**
     * Both listeners below are made from this one factory instance.
     */
    val viewModelFactoryProvider: ViewModelFactory_Factory
    /**
     * Held as a field because both listener factories take it.
     */
    val fragmentProvider: Factory<PlayerSettingsFragment>
    val provideOnChangePlayerSettingsListenerProvider: Provider<OnChangePlayerSettingsListener>
    /**
     * Also memoised. The settings view model receives the same translate listener instance every
     * time within this subcomponent.
     */
    val provideOnChangePlayerTranslateListenerProvider: Provider<OnChangePlayerTranslateListener>

    init {
      val a = appComponentImpl
      val builder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(31)
      builder.put(KidsBannerViewModel::class.java, a.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, a.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, a.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, a.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, a.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, a.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, a.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, a.assetWithVideoViewModelFactory as Provider<ViewModel>)
      builder.put(ChangeProfileViewModel::class.java, a.changeProfileViewModelFactory as Provider<ViewModel>)
      builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(CatalogueBroadcastViewModel::class.java, a.catalogueBroadcastViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseFeatureIndicatorViewModel::class.java, ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(ShowcaseFeatureViewModel::class.java, a.showcaseFeatureViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineEditorsViewModel::class.java, a.showcaseLineEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, a.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, a.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, a.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, a.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGovTvViewModel::class.java, a.showcaseLineGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, a.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, a.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, a.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGenresViewModel::class.java, a.showcaseLineGenresViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, a.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, a.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, a.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, a.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, a.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, a.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, a.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>)
      // Still an empty delegate here. It is filled by the setDelegate at the end of init.
      builder.put(PlayerSettingsViewModel::class.java, playerSettingsViewModelProvider as Provider<ViewModel>)
      viewModelFactoryProvider = ViewModelFactory_Factory(builder.build())
      fragmentProvider = InstanceFactory.create(playerSettingsFragmentArg0)
      // The two listener providers only capture factories, so their order relative to each other
      // does not matter. Both must exist before setDelegate.
      provideOnChangePlayerSettingsListenerProvider = DoubleCheck.provider(
          PlayerSettingsFragmentModule_Companion_ProvideOnChangePlayerSettingsListenerFactory(viewModelFactoryProvider, fragmentProvider))
      provideOnChangePlayerTranslateListenerProvider = DoubleCheck.provider(
          PlayerSettingsFragmentModule_Companion_ProvideOnChangePlayerTranslateListenerFactory(viewModelFactoryProvider, fragmentProvider))
      // Last step of init. Its argument order follows the PlayerSettingsViewModel_Factory
      // constructor, so a changed constructor signature must be mirrored here.
      DelegateFactory.setDelegate(playerSettingsViewModelProvider,
          PlayerSettingsViewModel_Factory(provideOnChangePlayerSettingsListenerProvider, a.settingsRepository, a.dialogResolver, a.resourceReader, a.exoPlayerHelperProvider, a.playerRouterProvider, provideOnChangePlayerTranslateListenerProvider))
    }

    override fun inject(playerSettingsFragment: PlayerSettingsFragment) {
      injectPlayerSettingsFragment(playerSettingsFragment)
    }

    /**
     * Sets the child injector and a fresh view model factory. The map comes from
     * mapOfClassOfAndProviderOf, whose key set matches the one built in init.
     */
    private fun injectPlayerSettingsFragment(instance: PlayerSettingsFragment):
        PlayerSettingsFragment {
      instance.childFragmentInjector = appComponentImpl.dispatchingAndroidInjector()
      instance.viewModelFactory = ViewModelFactory(mapOfClassOfAndProviderOf())
      return instance
    }

    /**
     * Must list the same keys as the map in init, with PlayerSettingsViewModel in place of the
     * subtitles view model.
     */
    private fun mapOfClassOfAndProviderOf(): ImmutableMap<Class<out ViewModel>, Provider<ViewModel>> {
      val a = appComponentImpl
      // Duplicate keys make build() throw. The 31 is only a size hint: 30 shared entries plus
      // PlayerSettingsViewModel.
      val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(31)
      builder.put(KidsBannerViewModel::class.java, a.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, a.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, a.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, a.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, a.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, a.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, a.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, a.assetWithVideoViewModelFactory as Provider<ViewModel>)
      builder.put(ChangeProfileViewModel::class.java, a.changeProfileViewModelFactory as Provider<ViewModel>)
      builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(CatalogueBroadcastViewModel::class.java, a.catalogueBroadcastViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseFeatureIndicatorViewModel::class.java, ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(ShowcaseFeatureViewModel::class.java, a.showcaseFeatureViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineEditorsViewModel::class.java, a.showcaseLineEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, a.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, a.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, a.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, a.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGovTvViewModel::class.java, a.showcaseLineGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, a.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, a.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, a.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGenresViewModel::class.java, a.showcaseLineGenresViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, a.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, a.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, a.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, a.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, a.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, a.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, a.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>)
      builder.put(PlayerSettingsViewModel::class.java, playerSettingsViewModelProvider as Provider<ViewModel>)
      return builder.build()
    }
  }

  /**
   * Injects one player activity. Unlike the fragment subcomponents, no DelegateFactory is needed,
   * because the player view model's dependencies do not lead back to itself.
   */
  class PlayerActivitySubcomponentImpl(
      val appComponentImpl: AppComponentImpl,
      val playerActivityArg0: PlayerActivity,
  ) : PlayerBuilderModule_BindPlayerActivity.PlayerActivitySubcomponent {
    /**
     * Built once when the subcomponent is created. It holds providers rather than instances, so
     * each dependency is resolved only when a view model is actually created.
     */
    val playerViewModelFactoryProvider: PlayerViewModel_Factory = PlayerViewModel_Factory(appComponentImpl.playerRouterProvider, appComponentImpl.exoPlayerHelperProvider, appComponentImpl.networkStateProvider, appComponentImpl.settingsRepository, appComponentImpl.contentRepository, appComponentImpl.experienceRepository, appComponentImpl.broadCastReceiverResolver, appComponentImpl.audioManagerProvider, appComponentImpl.brightnessHelperProvider, appComponentImpl.resourceReader, appComponentImpl.playBackHelper, appComponentImpl.downloadHelperProvider, appComponentImpl.downloadVideoRepositoryProvider, appComponentImpl.accountManager, appComponentImpl.dialogResolver, appComponentImpl.mediaScopeRepositoryProvider, appComponentImpl.dialogRouter)

    override fun inject(playerActivity: PlayerActivity) {
      injectPlayerActivity(playerActivity)
    }

    /**
     * Order matters: the adapter below needs the view model, so it is created after the factory is
     * assigned.
     */
    private fun injectPlayerActivity(instance: PlayerActivity): PlayerActivity {
      instance.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      instance.viewModelFactory = buildViewModelFactory()
      // Only used to fetch the view model below. The activity keeps the factory assigned above.
      val factory = buildViewModelFactory()
      // The adapter is wired to the view model of the activity this subcomponent was created for.
      val viewModel = ViewModelProvider(playerActivityArg0, factory)[PlayerViewModel::class.java]
      // The adapter keeps references to the view model's listeners and LiveData, so it shares the
      // view model's lifetime rather than the activity's.
      instance.videoAdapter = PlayerVideoAdapter(viewModel.onRecommendationItemClickListener,
          viewModel.onEpisodeItemClickListener, viewModel.closeResultLiveData, playerActivityArg0)
      return instance
    }
  }
}
