package com.belroro.di

import android.content.ContentResolver
import android.media.AudioManager
import androidx.media3.exoplayer.offline.DownloadManager
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel_Factory
import com.belroro.compose.settings.kids.ChangeProfileViewModel_Factory
import com.belroro.compose.showcases.feature.ShowcaseFeatureViewModel_Factory
import com.belroro.compose.showcases.lineitems.broadcast_category.ShowcaseLineItemBroadcastCategoryViewModel_Factory
import com.belroro.compose.showcases.lineitems.editors.ShowcaseLineItemEditorsViewModel_Factory
import com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenreViewModel_Factory
import com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTvViewModel_Factory
import com.belroro.compose.showcases.lineitems.promo.episodes.ShowcaseLineItemEpisodeViewModel_Factory
import com.belroro.compose.showcases.lineitems.promo.seasons.ShowcaseLineItemSeasonsViewModel_Factory
import com.belroro.compose.showcases.lines.broadcast_category.ShowcaseLineBroadcastCategoryViewModel_Factory
import com.belroro.compose.showcases.lines.editors.ShowcaseLineEditorsViewModel_Factory
import com.belroro.compose.showcases.lines.genres.ShowcaseLineGenresViewModel_Factory
import com.belroro.compose.showcases.lines.govtv.ShowcaseLineGovTvViewModel_Factory
import com.belroro.compose.showcases.lines.promo.editors.ShowcaseLinePromoEditorsViewModel_Factory
import com.belroro.compose.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodesViewModel_Factory
import com.belroro.compose.showcases.lines.promo.external.ShowcaseLinePromoExternalViewModel_Factory
import com.belroro.compose.showcases.lines.promo.playback.ShowcaseLinePromoPlaybackViewModel_Factory
import com.belroro.compose.showcases.lines.promo.product.ShowcaseLinePromoProductViewModel_Factory
import com.belroro.compose.showcases.lines.promo.seasons.ShowcaseLinePromoSeasonsViewModel_Factory
import com.belroro.compose.showcases.lines.promo.subject.ShowcaseLinePromoSubjectViewModel_Factory
import com.belroro.entity.basket.BasketRepository
import com.belroro.player.ExoPlayerHelper
import com.belroro.player.LicenseDownloader
import com.belroro.repositories.advert.AdvertisingRepository
import com.belroro.repositories.appupdate.AppUpdateRepository
import com.belroro.repositories.debug.SettingsDebugRepository
import com.belroro.repositories.devices.DevicesRepository
import com.belroro.repositories.downloads.DownloadServiceRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.eventmanager.EventManagerRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.mediascope.MediaScopeRepository
import com.belroro.repositories.search.SearchRepository
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao
import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.BasketApi
import com.belroro.repositories.source.network.api.DevicesApi
import com.belroro.repositories.source.network.api.DownloadsApi
import com.belroro.repositories.source.network.api.EventManagerApi
import com.belroro.repositories.source.network.api.MediaScopeApi
import com.belroro.repositories.source.network.api.SearchApi
import com.belroro.repositories.source.network.api.SupportApi
import com.belroro.repositories.support.SupportRepository
import com.belroro.router.AuthRouter
import com.belroro.router.PlayerRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.BiometricHelper
import com.belroro.utils.BrightnessHelper
import com.belroro.utils.DownloadHelper
import com.belroro.utils.FavouritesHelper
import com.belroro.utils.GeoErrorConsumer
import com.belroro.utils.GmsHelper
import com.belroro.utils.HboProductObserver
import com.belroro.utils.HboProductRefreshConsumer
import com.belroro.utils.HboProductRefreshProducer
import com.belroro.utils.MigrationDownloads
import com.belroro.utils.NetworkState
import com.belroro.utils.PaymentSiteOrderProducer
import com.belroro.utils.PaytureOrderProducer
import com.belroro.utils.PermissionsHelper
import com.belroro.utils.PlaybackChangeConsumer
import com.belroro.utils.PlaybackChangeObserver
import com.belroro.utils.PlaybackChangeProducer
import com.belroro.utils.RefreshDownloadsConsumer
import com.belroro.utils.RefreshDownloadsObserver
import com.belroro.utils.RefreshDownloadsProducer
import com.belroro.utils.RootedDeviceHelper
import com.belroro.utils.events.SettingsParentControlPinCodeCheckConsumer
import com.belroro.utils.events.SettingsParentControlPinCodeCheckObserver
import com.belroro.utils.events.SettingsParentControlPinCodeCheckProducer
import com.belroro.utils.events.SettingsParentControlStateConsumer
import com.belroro.utils.events.SettingsParentControlStateObserver
import com.belroro.utils.events.SettingsParentControlStateProducer
import com.belroro.workers.ConsumeDownloadWorker_Factory
import com.belroro.workers.DownloadStateWorker_Factory
import com.belroro.workers.DownloadWorker_Factory
import com.belroro.workers.NotificationWorker_Factory
import com.belroro.workers.SyncDownloadsWorker_Factory
import dagger.internal.DaggerGenerated
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import okhttp3.OkHttpClient

/**
 * The DaggerGenerated annotation marks this class as produced by Dagger. Bindings are meant to be
 * changed in the modules and in the AppComponent interface, not by hand here.
 */
@DaggerGenerated
class DaggerAppComponent {
  /**
   * Holds one field per binding that AppComponent needs. All of them are lateinit, so the
   * component is not usable until every field it reads has been assigned.
   */
  class AppComponentImpl : AppComponent {
    /**
     * Reading any lateinit field here before it is assigned throws
     * UninitializedPropertyAccessException. A provider that takes another provider must therefore
     * be assigned after that one, or the wiring fails at startup rather than at compile time.
     */
    lateinit var settingsParentControlPinCodeCheckObserverProvider: Provider<SettingsParentControlPinCodeCheckObserver>
    lateinit var settingsParentControlPinCodeCheckConsumerProvider: Provider<SettingsParentControlPinCodeCheckConsumer>
    /**
     * ViewModel factories are stored as their concrete _Factory types rather than as Provider<T>.
     * Code reading these fields works with the factory class itself.
     */
    lateinit var changeProfileViewModelFactory: ChangeProfileViewModel_Factory
    lateinit var catalogueBroadcastViewModelFactory: CatalogueBroadcastViewModel_Factory
    lateinit var appLauncherProvider: Provider<AppLauncher>
    lateinit var favouritesHelperProvider: Provider<FavouritesHelper>
    lateinit var showcaseFeatureViewModelFactory: ShowcaseFeatureViewModel_Factory
    lateinit var downloadVideoProgressDaoProvider: Provider<DownloadVideoProgressDao>
    lateinit var experienceRepositoryProvider: Provider<ExperienceRepository>
    lateinit var showcaseLineEditorsViewModelFactory: ShowcaseLineEditorsViewModel_Factory
    lateinit var showcaseLineBroadcastCategoryViewModelFactory: ShowcaseLineBroadcastCategoryViewModel_Factory
    lateinit var showcaseLinePromoEditorsViewModelFactory: ShowcaseLinePromoEditorsViewModel_Factory
    lateinit var showcaseLinePromoSubjectViewModelFactory: ShowcaseLinePromoSubjectViewModel_Factory
    lateinit var showcaseLinePromoProductViewModelFactory: ShowcaseLinePromoProductViewModel_Factory
    lateinit var showcaseLineGovTvViewModelFactory: ShowcaseLineGovTvViewModel_Factory
    lateinit var showcaseLinePromoPlaybackViewModelFactory: ShowcaseLinePromoPlaybackViewModel_Factory
    lateinit var showcaseLinePromoSeasonsViewModelFactory: ShowcaseLinePromoSeasonsViewModel_Factory
    lateinit var showcaseLinePromoExternalViewModelFactory: ShowcaseLinePromoExternalViewModel_Factory
    lateinit var showcaseLineGenresViewModelFactory: ShowcaseLineGenresViewModel_Factory
    lateinit var showcaseLinePromoEpisodesViewModelFactory: ShowcaseLinePromoEpisodesViewModel_Factory
    lateinit var showcaseLineItemEditorsViewModelFactory: ShowcaseLineItemEditorsViewModel_Factory
    lateinit var showcaseLineItemBroadcastCategoryViewModelFactory: ShowcaseLineItemBroadcastCategoryViewModel_Factory
    lateinit var showcaseLineItemGovTvViewModelFactory: ShowcaseLineItemGovTvViewModel_Factory
    lateinit var showcaseLineItemSeasonsViewModelFactory: ShowcaseLineItemSeasonsViewModel_Factory
    lateinit var showcaseLineItemGenreViewModelFactory: ShowcaseLineItemGenreViewModel_Factory
    lateinit var showcaseLineItemEpisodeViewModelFactory: ShowcaseLineItemEpisodeViewModel_Factory
    lateinit var downloadVideoRepositoryProvider: Provider<DownloadVideoRepository>
    lateinit var networkStateProvider: Provider<NetworkState>
    lateinit var refreshDownloadsObserverProvider: Provider<RefreshDownloadsObserver>
    lateinit var refreshDownloadsProducerProvider: Provider<RefreshDownloadsProducer>
    lateinit var downloadsApiProvider: Provider<DownloadsApi>
    lateinit var downloadServiceRepositoryProvider: Provider<DownloadServiceRepository>
    /**
     * OkHttpClient is declared alongside the download and license fields. Any substitution of this
     * provider is seen by every binding that reads this field.
     */
    lateinit var okHttpClientProvider: Provider<OkHttpClient>
    lateinit var licenseDownloaderProvider: Provider<LicenseDownloader>
    lateinit var downloadHelperProvider: Provider<DownloadHelper>
    lateinit var downloadManagerProvider: Provider<DownloadManager>
    lateinit var downloadWorkerFactory: DownloadWorker_Factory
    /**
     * InstanceFactory returns the same wrapped object from every get() call. The star projection
     * means the element type is not visible through this field, so a caller must cast it to use
     * the result. Each worker keeps its own pair of fields: the typed _Factory above and this
     * InstanceFactory.
     */
    lateinit var downloadWorkerInstanceFactory: InstanceFactory<*>
    lateinit var downloadStateWorkerFactory: DownloadStateWorker_Factory
    /**
     * These follow the same pairing as downloadWorkerFactory and downloadWorkerInstanceFactory. A
     * new worker needs both fields, or only one of the two lookups will find it.
     */
    lateinit var downloadStateWorkerInstanceFactory: InstanceFactory<*>
    lateinit var notificationWorkerFactory: NotificationWorker_Factory
    lateinit var notificationWorkerInstanceFactory: InstanceFactory<*>
    lateinit var consumeDownloadWorkerFactory: ConsumeDownloadWorker_Factory
    lateinit var consumeDownloadWorkerInstanceFactory: InstanceFactory<*>
    lateinit var syncDownloadsWorkerFactory: SyncDownloadsWorker_Factory
    lateinit var syncDownloadsWorkerInstanceFactory: InstanceFactory<*>
    /**
     * Playback change events are split into observer, producer and consumer types, each with its
     * own provider. The same split is used for refresh downloads, parent-control state and
     * PIN-code check. The consumer and producer for a channel are declared far apart in this list,
     * so check both when changing one.
     */
    lateinit var playbackChangeObserverProvider: Provider<PlaybackChangeObserver>
    lateinit var playbackChangeProducerProvider: Provider<PlaybackChangeProducer>
    lateinit var migrationDownloadsProvider: Provider<MigrationDownloads>
    lateinit var rootedDeviceHelperProvider: Provider<RootedDeviceHelper>
    lateinit var advertisingRepositoryProvider: Provider<AdvertisingRepository>
    lateinit var appUpdateRepositoryProvider: Provider<AppUpdateRepository>
    lateinit var playbackChangeConsumerProvider: Provider<PlaybackChangeConsumer>
    lateinit var permissionsHelperProvider: Provider<PermissionsHelper>
    lateinit var searchApiProvider: Provider<SearchApi>
    lateinit var searchRepositoryProvider: Provider<SearchRepository>
    lateinit var geoErrorConsumerProvider: Provider<GeoErrorConsumer>
    lateinit var refreshDownloadsConsumerProvider: Provider<RefreshDownloadsConsumer>
    lateinit var authRouterProvider: Provider<AuthRouter>
    lateinit var devicesApiProvider: Provider<DevicesApi>
    lateinit var devicesRepositoryProvider: Provider<DevicesRepository>
    lateinit var gmsHelperProvider: Provider<GmsHelper>
    /**
     * ContentResolver, and AudioManager further down, are Android platform services exposed
     * through providers. Their lifetime follows whatever Context supplies them.
     */
    lateinit var contentResolverProvider: Provider<ContentResolver>
    lateinit var networkApiFactoryProvider: Provider<NetworkApiFactory>
    lateinit var supportApiProvider: Provider<SupportApi>
    lateinit var supportRepositoryProvider: Provider<SupportRepository>
    lateinit var hboProductObserverProvider: Provider<HboProductObserver>
    lateinit var hboProductRefreshConsumerProvider: Provider<HboProductRefreshConsumer>
    lateinit var paymentSiteOrderProducerProvider: Provider<PaymentSiteOrderProducer>
    lateinit var basketApiProvider: Provider<BasketApi>
    lateinit var basketRepositoryProvider: Provider<BasketRepository>
    lateinit var paytureOrderProducerProvider: Provider<PaytureOrderProducer>
    lateinit var biometricHelperProvider: Provider<BiometricHelper>
    lateinit var settingsParentControlStateObserverProvider: Provider<SettingsParentControlStateObserver>
    lateinit var settingsParentControlStateConsumerProvider: Provider<SettingsParentControlStateConsumer>
    lateinit var settingsParentControlStateProducerProvider: Provider<SettingsParentControlStateProducer>
    lateinit var settingsParentControlPinCodeCheckProducerProvider: Provider<SettingsParentControlPinCodeCheckProducer>
    lateinit var hboProductRefreshProducerProvider: Provider<HboProductRefreshProducer>
    lateinit var eventManagerApiProvider: Provider<EventManagerApi>
    lateinit var eventManagerRepositoryProvider: Provider<EventManagerRepository>
    lateinit var settingsDebugRepositoryProvider: Provider<SettingsDebugRepository>
    lateinit var playerRouterProvider: Provider<PlayerRouter>
    lateinit var exoPlayerHelperProvider: Provider<ExoPlayerHelper>
    lateinit var audioManagerProvider: Provider<AudioManager>
    lateinit var brightnessHelperProvider: Provider<BrightnessHelper>
    /**
     * This field has the same type as networkApiFactoryProvider but is a separate field, so it can
     * hold a different provider. Choosing one in place of the other changes which
     * NetworkApiFactory a dependent receives, and the compiler cannot catch that because the types
     * match.
     */
    lateinit var mediaScopeNetworkApiFactoryProvider: Provider<NetworkApiFactory>
    lateinit var mediaScopeApiProvider: Provider<MediaScopeApi>
    lateinit var mediaScopeRepositoryProvider: Provider<MediaScopeRepository>
  }
}
