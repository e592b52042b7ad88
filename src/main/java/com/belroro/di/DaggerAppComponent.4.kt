package com.belroro.di

import androidx.lifecycle.ViewModel
import com.belroro.compose.auth.restore.RestorePasswordFragment
import com.belroro.compose.auth.restore.RestorePasswordViewModel
import com.belroro.compose.auth.restore.RestorePasswordViewModel_Factory
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel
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
import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.geo_error.GeoErrorDialogFragment
import com.belroro.dialogs.geo_error.GeoErrorDialogViewModel
import com.belroro.dialogs.geo_error.GeoErrorDialogViewModel_Factory
import com.belroro.dialogs.pincode.PinCodeDialogFragment
import com.belroro.dialogs.pincode.PinCodeDialogViewModel
import com.belroro.dialogs.pincode.PinCodeDialogViewModel_Factory
import com.belroro.lists.general.lines.trailers.GeneralTrailersHolder
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseDialogFragment
import com.belroro.mvvm.player.OnChangePlayerSubtitlesListener
import com.belroro.mvvm.player.valvoro.PlayerValvoroActivity
import com.belroro.mvvm.player.valvoro.PlayerValvoroViewModel
import com.belroro.mvvm.player.valvoro.PlayerValvoroViewModel_Factory
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.services.FcmService
import com.belroro.utils.BiometricHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.widget.GeoErrorView
import com.belroro.widget.HboProductView
import com.belroro.widget.InternetProblemView
import com.belroro.widget.RatingView
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.p2.PaytureFormStateObserver
import dagger.internal.DaggerGenerated
import dagger.internal.DelegateFactory
import dagger.internal.Provider

// Generated subcomponent implementations that inject dialogs, views and activities,
// and build their view model factories.
@DaggerGenerated
class DaggerAppComponent {
  /**
   * Each instance serves one injection of a GeoErrorDialogFragment, and the view model factory
   * created in init belongs to it.
   */
  class GeoErrorDialogFragmentSubcomponentImpl(
    @JvmField val appComponentImpl: AppComponentImpl,
  ) : DialogBuilderModule_BindGeoErrorDialogFragment.GeoErrorDialogFragmentSubcomponent {
    @JvmField
    val geoErrorDialogViewModelFactory: GeoErrorDialogViewModel_Factory

    /**
     * Only the provider is stored, not an instance, so PlayBackHelper is obtained when the factory
     * creates a view model. Each view model gets whatever the provider returns at that moment.
     */
    init {
      val playBackHelper: Provider<PlayBackHelper> = appComponentImpl.playBackHelper
      geoErrorDialogViewModelFactory = GeoErrorDialogViewModel_Factory(playBackHelper)
    }

    override fun inject(instance: GeoErrorDialogFragment) {
      // Both fields below are assigned through the BaseDialogFragment type, the same way as for
      // the pin code dialog.
      val fragment: BaseDialogFragment = instance
      // 31 only sizes the builder; it neither limits nor checks how many entries go in. The direct
      // put calls below add 27 entries, and whatever the two helper calls add comes on top. Keep
      // the hint in step with the list when view models are added or removed.
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      // This call writes into the same builder as the put calls, so any key it adds also counts
      // toward the duplicate check in buildOrThrow.
      PaytureFormStateObserver.putFactoryAndBannerIndicator(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      PaytureFormStateObserver.putFactoryAndFeatureIndicator(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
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
      // Only this subcomponent adds GeoErrorDialogViewModel. The other maps in this file repeat
      // the same shared entries and add their own screen's view model instead, so a view model
      // class is only found through the factory of the screen that maps it.
      builder.put(GeoErrorDialogViewModel::class.java, geoErrorDialogViewModelFactory)
      // buildOrThrow throws IllegalArgumentException if any class key was put twice, including
      // keys put by the helper calls, so each view model class may appear only once per map. The
      // cast is unchecked: a value that is not a javax.inject.Provider is not caught here and
      // fails only when ViewModelFactory uses it.
      @Suppress("UNCHECKED_CAST")
      val map = builder.buildOrThrow() as Map<Class<out ViewModel>, javax.inject.Provider<ViewModel>>
      // A new map and ViewModelFactory are built on every inject call. The factory objects inside
      // them come from the app component or this subcomponent and are reused across calls.
      fragment.viewModelFactory = ViewModelFactory(map)
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
    }
  }

  class PinCodeDialogFragmentSubcomponentImpl(
    @JvmField val appComponentImpl: AppComponentImpl,
  ) : DialogBuilderModule_BindPinCodeDialogFragment.PinCodeDialogFragmentSubcomponent {
    @JvmField
    val pinCodeDialogViewModelFactory: PinCodeDialogViewModel_Factory

    init {
      // All eight dependencies are passed as providers read from the app component, so none of
      // them is created until a PinCodeDialogViewModel is.
      val resourceReader: Provider<ResourceReader> = appComponentImpl.resourceReader
      val accountManager: Provider<AccountManager> = appComponentImpl.accountManager
      val dialogResolver: Provider<DialogResolver> = appComponentImpl.dialogResolver
      val settingsRouter: Provider<SettingsRouter> = appComponentImpl.settingsRouter
      val biometricHelper: Provider<BiometricHelper> = appComponentImpl.biometricHelperProvider
      val settingsRepository: Provider<SettingsRepository> = appComponentImpl.settingsRepository
      val parentControlRepository: Provider<ParentControlRepository> = appComponentImpl.parentControlRepository
      val analyticsHelper: Provider<AnalyticsHelper> = appComponentImpl.analyticsHelper
      pinCodeDialogViewModelFactory = PinCodeDialogViewModel_Factory(resourceReader, accountManager, dialogResolver, settingsRouter, biometricHelper, settingsRepository, parentControlRepository, analyticsHelper)
    }

    override fun inject(instance: PinCodeDialogFragment) {
      val fragment: BaseDialogFragment = instance
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      PaytureFormStateObserver.putFactoryAndBannerIndicator(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      PaytureFormStateObserver.putFactoryAndFeatureIndicator(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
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
      // The pin code view model is the only entry that differs from the shared list. It comes from
      // this subcomponent's own factory, not from the app component.
      builder.put(PinCodeDialogViewModel::class.java, pinCodeDialogViewModelFactory)
      @Suppress("UNCHECKED_CAST")
      val map = builder.buildOrThrow() as Map<Class<out ViewModel>, javax.inject.Provider<ViewModel>>
      fragment.viewModelFactory = ViewModelFactory(map)
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
    }
  }

  /**
   * The subcomponent is still bound for FcmService, so the dispatching injector has an entry for
   * that type even though no fields are set.
   */
  class FcmServiceSubcomponentImpl : FlavorServiceModule_BindFcmService.FcmServiceSubcomponent {
    override fun inject(instance: FcmService) {
      // Nothing to inject.
    }
  }

  /**
   * Like the FcmService subcomponent, this keeps a binding for GeneralTrailersHolder while setting
   * no fields.
   */
  class GeneralTrailersHolderSubcomponentImpl : ViewHoldersModule_BindGeneralTrailersHolder.GeneralTrailersHolderSubcomponent {
    override fun inject(instance: GeneralTrailersHolder) {
      // Nothing to inject.
    }
  }

  class HboProductViewSubcomponentImpl(
    @JvmField val appComponentImpl: AppComponentImpl,
  ) : CustomViewModule_BindHboProductView.HboProductViewSubcomponent {
    override fun inject(instance: HboProductView) {
      // get() runs at inject time, so the view keeps the instance returned then. Whether it is
      // shared with other views depends on the provider's scope.
      instance.resourceReader = appComponentImpl.resourceReader.get()
    }
  }

  class InternetProblemViewSubcomponentImpl(
    @JvmField val appComponentImpl: AppComponentImpl,
  ) : CustomViewModule_BindInternetProblemView.InternetProblemViewSubcomponent {
    override fun inject(instance: InternetProblemView) {
      val view: InternetProblemView = instance
      // Both fields are filled eagerly at inject time, resourceReader first. If settingsRouter
      // fails to build, the view is left with resourceReader set and settingsRouter not set.
      view.resourceReader = appComponentImpl.resourceReader.get()
      view.settingsRouter = appComponentImpl.settingsRouter.get()
    }
  }

  class RatingViewSubcomponentImpl(
    @JvmField val appComponentImpl: AppComponentImpl,
  ) : CustomViewModule_BindRatingView.RatingViewSubcomponent {
    override fun inject(instance: RatingView) {
      val view: RatingView = instance
      // Seven providers are read in this order at inject time. If one get() throws, the fields
      // before it stay assigned and the ones after it stay unset.
      view.showCasesRepository = appComponentImpl.showCasesRepository.get()
      view.dialogResolver = appComponentImpl.dialogResolver.get()
      view.settingsRepository = appComponentImpl.settingsRepository.get()
      view.supportRepository = appComponentImpl.supportRepositoryProvider.get()
      view.commonRepository = appComponentImpl.commonRepository.get()
      view.accountManager = appComponentImpl.accountManager.get()
      view.deviceRepository = appComponentImpl.deviceRepository.get()
    }
  }

  class GeoErrorViewSubcomponentImpl(
    @JvmField val appComponentImpl: AppComponentImpl,
  ) : CustomViewModule_BindGeoErrorView.GeoErrorViewSubcomponent {
    override fun inject(instance: GeoErrorView) {
      val view: GeoErrorView = instance
      // All four fields come from app component providers read here. The view does not see later
      // replacements made to those providers' results.
      view.appLauncher = appComponentImpl.appLauncher.get()
      view.geoErrorObserver = appComponentImpl.geoErrorObserver.get()
      view.dialogResolver = appComponentImpl.dialogResolver.get()
      view.resourceReader = appComponentImpl.resourceReader.get()
    }
  }

  class RestorePasswordFragmentSubcomponentImpl(
    @JvmField val appComponentImpl: AppComponentImpl,
  ) : AuthBuilderModule_BindRestorePasswordFragment.RestorePasswordFragmentSubcomponent {
    @JvmField
    val restorePasswordViewModelFactory: RestorePasswordViewModel_Factory

    /**
     * The six providers are captured once per subcomponent. The restore-password view model
     * receives them in the order the RestorePasswordViewModel_Factory constructor takes them.
     */
    init {
      val authRouter: Provider<AuthRouter> = appComponentImpl.authRouterProvider
      val resourceReader: Provider<ResourceReader> = appComponentImpl.resourceReader
      val accountManager: Provider<AccountManager> = appComponentImpl.accountManager
      val dialogResolver: Provider<DialogResolver> = appComponentImpl.dialogResolver
      val authRepository: Provider<AuthRepository> = appComponentImpl.authRepository
      val analyticsHelper: Provider<AnalyticsHelper> = appComponentImpl.analyticsHelper
      restorePasswordViewModelFactory = RestorePasswordViewModel_Factory(authRouter, resourceReader, accountManager, dialogResolver, authRepository, analyticsHelper)
    }

    override fun inject(instance: RestorePasswordFragment) {
      val fragment: RestorePasswordFragment = instance
      // Here androidInjector is set before the map is built, unlike in the dialog subcomponents.
      // Nothing in this method reads one field while setting the other, so the order changes
      // nothing here.
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      PaytureFormStateObserver.putFactoryAndBannerIndicator(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      PaytureFormStateObserver.putFactoryAndFeatureIndicator(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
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
      // The restore-password view model is the only entry added beyond the shared list, and it
      // comes from this subcomponent's factory.
      builder.put(RestorePasswordViewModel::class.java, restorePasswordViewModelFactory)
      @Suppress("UNCHECKED_CAST")
      val map = builder.buildOrThrow() as Map<Class<out ViewModel>, javax.inject.Provider<ViewModel>>
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  class PlayerValvoroActivitySubcomponentImpl(
    @JvmField val appComponentImpl: AppComponentImpl,
  ) : PlayerBuilderModule_BindPlayerValvoroActivity.PlayerValvoroActivitySubcomponent {
    @JvmField
    val playerValvoroViewModelFactory: PlayerValvoroViewModel_Factory

    init {
      val mainRouter: Provider<MainRouter> = appComponentImpl.mainRouter
      // MainRouter is the only dependency and is passed as a provider, so it is obtained when the
      // view model is created, not when the activity is injected.
      playerValvoroViewModelFactory = PlayerValvoroViewModel_Factory(mainRouter)
    }

    override fun inject(instance: PlayerValvoroActivity) {
      val activity: PlayerValvoroActivity = instance
      // As in the restore-password fragment, the injector is assigned first. The view model
      // factory below does not depend on it.
      activity.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      PaytureFormStateObserver.putFactoryAndBannerIndicator(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      PaytureFormStateObserver.putFactoryAndFeatureIndicator(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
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
      // The player view model is the only entry added beyond the shared list. Requests for it
      // through another screen's factory will not find it.
      builder.put(PlayerValvoroViewModel::class.java, playerValvoroViewModelFactory)
      @Suppress("UNCHECKED_CAST")
      val map = builder.buildOrThrow() as Map<Class<out ViewModel>, javax.inject.Provider<ViewModel>>
      activity.viewModelFactory = ViewModelFactory(map)
    }
  }

  class PlayerSettingsSubtitlesFragmentSubcomponentImpl : PlayerBuilderModule_BindPlayerSettingsSubtitlesFragment.PlayerSettingsSubtitlesFragmentSubcomponent {
    @JvmField
    val appComponentImpl: AppComponentImpl

    /**
     * DelegateFactory is Dagger's placeholder provider. It can be handed out before its delegate
     * is set, which lets bindings refer to each other. Calling get() on it before the delegate is
     * set throws IllegalStateException.
     */
    @JvmField
    val delegateFactory: DelegateFactory

    /**
     * This factory produces ViewModelFactory instances, in contrast to the other subcomponents,
     * which build ViewModelFactory directly inside inject.
     */
    @JvmField
    val viewModelFactoryFactory: ViewModelFactory_Factory

    @JvmField
    val onChangeSubtitlesListenerProvider: Provider<OnChangePlayerSubtitlesListener>
  }
}
