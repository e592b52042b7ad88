package com.belroro.di

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.work.WorkManager
import com.belroro.AppDelegate
import com.belroro.compose.account.NoAccountFragment
import com.belroro.compose.account.NoAccountViewModel
import com.belroro.compose.account.NoAccountViewModel_Factory
import com.belroro.compose.auth.restore.RestorePasswordFragment
import com.belroro.compose.auth.restore.RestorePasswordViewModel
import com.belroro.compose.auth.restore.RestorePasswordViewModel_Factory
import com.belroro.compose.auth.united.UnitedAuthFragment
import com.belroro.compose.auth.united.UnitedAuthViewModel
import com.belroro.compose.auth.united.UnitedAuthViewModel_Factory
import com.belroro.compose.catalogue.CatalogueFragment
import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.compose.catalogue.CatalogueViewModel
import com.belroro.compose.catalogue.CatalogueViewModel_Factory
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel_Factory
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel_Factory
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel_Factory
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel_Factory
import com.belroro.compose.catalogue.tv.channel.ChannelTvFragment
import com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel
import com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel_Factory
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel_Factory
import com.belroro.compose.debug.DebugFragment
import com.belroro.compose.debug.DebugViewModel
import com.belroro.compose.debug.DebugViewModel_Factory
import com.belroro.compose.errors.force_update.ForceUpdateFragment
import com.belroro.compose.errors.force_update.ForceUpdateViewModel
import com.belroro.compose.errors.force_update.ForceUpdateViewModel_Factory
import com.belroro.compose.errors.pbo.PboErrorFragment
import com.belroro.compose.errors.pbo.PboErrorViewModel
import com.belroro.compose.errors.pbo.PboErrorViewModel_Factory
import com.belroro.compose.errors.rooted_device.RootedDeviceFragment
import com.belroro.compose.errors.rooted_device.RootedDeviceViewModel
import com.belroro.compose.errors.rooted_device.RootedDeviceViewModel_Factory
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel
import com.belroro.compose.general.banner.GeneralBannerIndicatorViewModel_Factory
import com.belroro.compose.kids.banner.KidsBannerViewModel
import com.belroro.compose.kids.banner.KidsBannerViewModel_Factory
import com.belroro.compose.kids.create.KidsProfileCreateFragment
import com.belroro.compose.kids.create.KidsProfileCreateViewModel
import com.belroro.compose.kids.create.KidsProfileCreateViewModel_Factory
import com.belroro.compose.kids.errors.notfound.ContentErrorFragment
import com.belroro.compose.kids.errors.notfound.ContentErrorViewModel
import com.belroro.compose.kids.errors.notfound.ContentErrorViewModel_Factory
import com.belroro.compose.kids.errors.unavailable.UnavailableForKidsFragment
import com.belroro.compose.kids.errors.unavailable.UnavailableForKidsViewModel
import com.belroro.compose.kids.errors.unavailable.UnavailableForKidsViewModel_Factory
import com.belroro.compose.kids.home.KidsHomeFragment
import com.belroro.compose.kids.home.KidsHomeViewModel
import com.belroro.compose.kids.home.KidsHomeViewModel_Factory
import com.belroro.compose.onboarding.OnBoardingFragment
import com.belroro.compose.onboarding.OnBoardingViewModel
import com.belroro.compose.onboarding.OnBoardingViewModel_Factory
import com.belroro.compose.payment.site.PaymentSiteFragment
import com.belroro.compose.payment.site.PaymentSiteViewModel
import com.belroro.compose.payment.site.PaymentSiteViewModel_Factory
import com.belroro.compose.purchase.PurchaseProductFragment
import com.belroro.compose.purchase.PurchaseProductViewModel
import com.belroro.compose.purchase.PurchaseProductViewModel_Factory
import com.belroro.compose.search.SearchFragment
import com.belroro.compose.search.SearchViewModel
import com.belroro.compose.search.SearchViewModel_Factory
import com.belroro.compose.settings.SettingsFragment
import com.belroro.compose.settings.SettingsViewModel
import com.belroro.compose.settings.SettingsViewModel_Factory
import com.belroro.compose.settings.account.SettingsAccountFragment
import com.belroro.compose.settings.account.SettingsAccountViewModel
import com.belroro.compose.settings.account.SettingsAccountViewModel_Factory
import com.belroro.compose.settings.account.control.SettingsAccountControlFragment
import com.belroro.compose.settings.account.control.SettingsAccountControlFragmentViewModel
import com.belroro.compose.settings.account.control.SettingsAccountControlFragmentViewModel_Factory
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlFragment
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlFragmentViewModel
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlFragmentViewModel_Factory
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeFragment
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel_Factory
import com.belroro.compose.settings.devices.OnDeviceChangeListener
import com.belroro.compose.settings.devices.SettingsDevicesFragment
import com.belroro.compose.settings.devices.SettingsDevicesViewModel
import com.belroro.compose.settings.devices.SettingsDevicesViewModel_Factory
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeFragment
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeFragmentModule_Companion_ProvideOnDevicesChangeListenerFactory
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeViewModel
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeViewModel_Factory
import com.belroro.compose.settings.downloads.SettingsDownloadsFragment
import com.belroro.compose.settings.downloads.SettingsDownloadsViewModel
import com.belroro.compose.settings.downloads.SettingsDownloadsViewModel_Factory
import com.belroro.compose.settings.help.SettingsHelpFragment
import com.belroro.compose.settings.help.SettingsHelpViewModel
import com.belroro.compose.settings.help.SettingsHelpViewModel_Factory
import com.belroro.compose.settings.help.faq.SettingsHelpFaqFragment
import com.belroro.compose.settings.help.faq.SettingsHelpFaqViewModel
import com.belroro.compose.settings.help.faq.SettingsHelpFaqViewModel_Factory
import com.belroro.compose.settings.help.support.SettingsHelpSupportFragment
import com.belroro.compose.settings.help.support.SettingsHelpSupportViewModel
import com.belroro.compose.settings.help.support.SettingsHelpSupportViewModel_Factory
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.settings.kids.ChangeProfileViewModel_Factory
import com.belroro.compose.settings.kids.SettingsKidsFragment
import com.belroro.compose.settings.kids.SettingsKidsViewModel
import com.belroro.compose.settings.kids.SettingsKidsViewModel_Factory
import com.belroro.compose.settings.legal.SettingsLegalFragment
import com.belroro.compose.settings.legal.SettingsLegalViewModel
import com.belroro.compose.settings.legal.SettingsLegalViewModel_Factory
import com.belroro.compose.settings.profile.OnAvatarChangeListener
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsFragment
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsFragmentModule_Companion_ProvideOnAvatarChangeListenerFactory
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsViewModel
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsViewModel_Factory
import com.belroro.compose.settings.profile.change.SettingsChangeProfilesFragment
import com.belroro.compose.settings.profile.change.SettingsChangeProfilesViewModel
import com.belroro.compose.settings.profile.change.SettingsChangeProfilesViewModel_Factory
import com.belroro.compose.settings.profile.create.SettingsProfileDataFragment
import com.belroro.compose.settings.profile.create.SettingsProfileDataViewModel
import com.belroro.compose.settings.profile.create.SettingsProfileDataViewModel_Factory
import com.belroro.compose.settings.profile.profiles.SettingsProfilesFragment
import com.belroro.compose.settings.profile.profiles.SettingsProfilesViewModel
import com.belroro.compose.settings.profile.profiles.SettingsProfilesViewModel_Factory
import com.belroro.compose.settings.purchases.SettingsPurchasesFragment
import com.belroro.compose.settings.purchases.SettingsPurchasesViewModel
import com.belroro.compose.settings.purchases.SettingsPurchasesViewModel_Factory
import com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverFragment
import com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverViewModel
import com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverViewModel_Factory
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentFragment
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentViewModel
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentViewModel_Factory
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubViewModel
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubViewModel_Factory
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsFragment
import com.belroro.compose.showcases.feature.ShowcaseFeatureIndicatorViewModel
import com.belroro.compose.showcases.feature.ShowcaseFeatureIndicatorViewModel_Factory
import com.belroro.compose.showcases.feature.ShowcaseFeatureViewModel
import com.belroro.compose.showcases.feature.ShowcaseFeatureViewModel_Factory
import com.belroro.compose.showcases.lineitems.broadcast_category.ShowcaseLineItemBroadcastCategoryViewModel
import com.belroro.compose.showcases.lineitems.broadcast_category.ShowcaseLineItemBroadcastCategoryViewModel_Factory
import com.belroro.compose.showcases.lineitems.editors.ShowcaseLineItemEditorsViewModel
import com.belroro.compose.showcases.lineitems.editors.ShowcaseLineItemEditorsViewModel_Factory
import com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenreViewModel
import com.belroro.compose.showcases.lineitems.genres.ShowcaseLineItemGenreViewModel_Factory
import com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTvViewModel
import com.belroro.compose.showcases.lineitems.govtv.ShowcaseLineItemGovTvViewModel_Factory
import com.belroro.compose.showcases.lineitems.promo.episodes.ShowcaseLineItemEpisodeViewModel
import com.belroro.compose.showcases.lineitems.promo.episodes.ShowcaseLineItemEpisodeViewModel_Factory
import com.belroro.compose.showcases.lineitems.promo.seasons.ShowcaseLineItemSeasonsViewModel
import com.belroro.compose.showcases.lineitems.promo.seasons.ShowcaseLineItemSeasonsViewModel_Factory
import com.belroro.compose.showcases.lines.broadcast_category.ShowcaseLineBroadcastCategoryViewModel
import com.belroro.compose.showcases.lines.broadcast_category.ShowcaseLineBroadcastCategoryViewModel_Factory
import com.belroro.compose.showcases.lines.editors.ShowcaseLineEditorsViewModel
import com.belroro.compose.showcases.lines.editors.ShowcaseLineEditorsViewModel_Factory
import com.belroro.compose.showcases.lines.genres.ShowcaseLineGenresViewModel
import com.belroro.compose.showcases.lines.genres.ShowcaseLineGenresViewModel_Factory
import com.belroro.compose.showcases.lines.govtv.ShowcaseLineGovTvViewModel
import com.belroro.compose.showcases.lines.govtv.ShowcaseLineGovTvViewModel_Factory
import com.belroro.compose.showcases.lines.promo.editors.ShowcaseLinePromoEditorsViewModel
import com.belroro.compose.showcases.lines.promo.editors.ShowcaseLinePromoEditorsViewModel_Factory
import com.belroro.compose.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodesViewModel
import com.belroro.compose.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodesViewModel_Factory
import com.belroro.compose.showcases.lines.promo.external.ShowcaseLinePromoExternalViewModel
import com.belroro.compose.showcases.lines.promo.external.ShowcaseLinePromoExternalViewModel_Factory
import com.belroro.compose.showcases.lines.promo.playback.ShowcaseLinePromoPlaybackViewModel
import com.belroro.compose.showcases.lines.promo.playback.ShowcaseLinePromoPlaybackViewModel_Factory
import com.belroro.compose.showcases.lines.promo.product.ShowcaseLinePromoProductViewModel
import com.belroro.compose.showcases.lines.promo.product.ShowcaseLinePromoProductViewModel_Factory
import com.belroro.compose.showcases.lines.promo.seasons.ShowcaseLinePromoSeasonsViewModel
import com.belroro.compose.showcases.lines.promo.seasons.ShowcaseLinePromoSeasonsViewModel_Factory
import com.belroro.compose.showcases.lines.promo.subject.ShowcaseLinePromoSubjectViewModel
import com.belroro.compose.showcases.lines.promo.subject.ShowcaseLinePromoSubjectViewModel_Factory
import com.belroro.compose.splash.SplashFragment
import com.belroro.compose.splash.SplashViewModel
import com.belroro.compose.splash.SplashViewModel_Factory
import com.belroro.compose.video.broadcast.BroadcastCategoryFragment
import com.belroro.compose.video.broadcast.BroadcastCategoryViewModel
import com.belroro.compose.video.broadcast.BroadcastCategoryViewModel_Factory
import com.belroro.compose.video.collection.CollectionFragment
import com.belroro.compose.video.collection.CollectionViewModel
import com.belroro.compose.video.collection.CollectionViewModel_Factory
import com.belroro.di.moshi.MoshiConfigModule
import com.belroro.di.moshi.MoshiConfigModule_ProvideMoshiFactory
import com.belroro.di.moshi.MoshiConfigModule_ProvideMoshiRetrofitFactoryFactory
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.di.worker.AppWorkerFactory
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.geo_error.GeoErrorDialogFragment
import com.belroro.dialogs.geo_error.GeoErrorDialogViewModel
import com.belroro.dialogs.geo_error.GeoErrorDialogViewModel_Factory
import com.belroro.dialogs.pincode.PinCodeDialogFragment
import com.belroro.dialogs.pincode.PinCodeDialogViewModel
import com.belroro.dialogs.pincode.PinCodeDialogViewModel_Factory
import com.belroro.entity.basket.BasketRepository
import com.belroro.lists.general.lines.GeneralVideoAdapter
import com.belroro.lists.general.lines.trailers.GeneralTrailersHolder
import com.belroro.lists.player.PlayerVideoAdapter
import com.belroro.lists.video.additional.VideoAdditionalAdapter
import com.belroro.lists.video.recommendation.VideoRecommendationAdapter
import com.belroro.lists.video.seasons.VideoEpisodeAdapter
import com.belroro.lists.video.seasons.VideoSeasonsAdapter
import com.belroro.lists.watching.WatchingFragmentAdapter
import com.belroro.lists.watching.download.DownloadAdapter
import com.belroro.lists.watching.favorites.FavoritesAdapter
import com.belroro.lists.watching.history.HistoryAdapter
import com.belroro.lists.watching.purchases.WatchingPurchasesAdapter
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.managers.billing.BillingStrategy
import com.belroro.managers.billing.BillingStrategyResolver
import com.belroro.managers.billing.BillingUtils
import com.belroro.managers.billing.GoogleBillingClientHelper
import com.belroro.managers.billing.PaytureBillingClientHelper
import com.belroro.managers.billing.SiteBillingClientHelper
import com.belroro.mvvm.BaseDialogFragment
import com.belroro.mvvm.general.GeneralFragment
import com.belroro.mvvm.general.GeneralFragmentModule_Companion_ProvideLinesAdapterFactory
import com.belroro.mvvm.general.GeneralViewModel
import com.belroro.mvvm.general.GeneralViewModel_Factory
import com.belroro.mvvm.main.MainActivity
import com.belroro.mvvm.main.MainViewModel
import com.belroro.mvvm.main.MainViewModel_Factory
import com.belroro.mvvm.main.trailers.TrailersActivityFragment
import com.belroro.mvvm.main.trailers.TrailersActivityViewModel
import com.belroro.mvvm.main.trailers.TrailersActivityViewModel_Factory
import com.belroro.mvvm.payment.payture.PaytureFormFragment
import com.belroro.mvvm.payment.payture.PaytureFormViewModel
import com.belroro.mvvm.payment.payture.PaytureFormViewModel_Factory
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
import com.belroro.mvvm.player.valvoro.PlayerValvoroActivity
import com.belroro.mvvm.player.valvoro.PlayerValvoroViewModel
import com.belroro.mvvm.player.valvoro.PlayerValvoroViewModel_Factory
import com.belroro.mvvm.video.VideoInfoFragment
import com.belroro.mvvm.video.VideoInfoViewModel
import com.belroro.mvvm.video.VideoInfoViewModel_Factory
import com.belroro.mvvm.video.seasons.VideoSeasonsFragment
import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel
import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel_Factory
import com.belroro.mvvm.watching.WatchingFragment
import com.belroro.mvvm.watching.WatchingFragmentModule_Companion_ProvideWatchingFragmentsAdapterFactory
import com.belroro.mvvm.watching.WatchingViewModel
import com.belroro.mvvm.watching.WatchingViewModel_Factory
import com.belroro.mvvm.watching.download.WatchingDownloadFragment
import com.belroro.mvvm.watching.download.WatchingDownloadFragmentModule_Companion_ProvideWatchingDownloadAdapterFactory
import com.belroro.mvvm.watching.download.WatchingDownloadViewModel
import com.belroro.mvvm.watching.download.WatchingDownloadViewModel_Factory
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesFragment
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesFragmentModule_Companion_ProvideWatchingDownloadAdapterFactory
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesViewModel
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesViewModel_Factory
import com.belroro.mvvm.watching.favorites.WatchingFavoritesFragment
import com.belroro.mvvm.watching.favorites.WatchingFavoritesFragmentModule_Companion_ProvideWatchingFavoritesAdapterFactory
import com.belroro.mvvm.watching.favorites.WatchingFavoritesViewModel
import com.belroro.mvvm.watching.favorites.WatchingFavoritesViewModel_Factory
import com.belroro.mvvm.watching.history.WatchingHistoryFragment
import com.belroro.mvvm.watching.history.WatchingHistoryFragmentModule_Companion_ProvideWatchingHistoryAdapterFactory
import com.belroro.mvvm.watching.history.WatchingHistoryViewModel
import com.belroro.mvvm.watching.history.WatchingHistoryViewModel_Factory
import com.belroro.mvvm.watching.purchases.WatchingPurchasesFragment
import com.belroro.mvvm.watching.purchases.WatchingPurchasesFragmentModule_Companion_ProvideWatchingPurchasesAdapterFactory
import com.belroro.mvvm.watching.purchases.WatchingPurchasesViewModel
import com.belroro.mvvm.watching.purchases.WatchingPurchasesViewModel_Factory
import com.belroro.player.ExoPlayerHelper
import com.belroro.player.LicenseDownloader
import com.belroro.repositories.advert.AdvertisingRepository
import com.belroro.repositories.analytics.AnalyticsRepository
import com.belroro.repositories.appupdate.AppUpdateRepository
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.debug.SettingsDebugRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.devices.DevicesRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadServiceRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.eventmanager.EventManagerRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.mediascope.MediaScopeRepository
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.repositories.push.PushTokenRepository
import com.belroro.repositories.search.SearchRepository
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.repositories.source.database.app.AppDatabase
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao
import com.belroro.repositories.source.database.rk.RkDatabase
import com.belroro.repositories.source.database.rk.dao.KeyValueDao
import com.belroro.repositories.source.network.AuthTokenHandler
import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.AnalyticsApi
import com.belroro.repositories.source.network.api.AuthApi
import com.belroro.repositories.source.network.api.BasketApi
import com.belroro.repositories.source.network.api.BillingApi
import com.belroro.repositories.source.network.api.CommonApi
import com.belroro.repositories.source.network.api.ContentApi
import com.belroro.repositories.source.network.api.DevicesApi
import com.belroro.repositories.source.network.api.DownloadsApi
import com.belroro.repositories.source.network.api.EventManagerApi
import com.belroro.repositories.source.network.api.ExperienceApi
import com.belroro.repositories.source.network.api.FavoritesApi
import com.belroro.repositories.source.network.api.GmsBillingApi
import com.belroro.repositories.source.network.api.MediaScopeApi
import com.belroro.repositories.source.network.api.ParentControlApi
import com.belroro.repositories.source.network.api.SearchApi
import com.belroro.repositories.source.network.api.ShowCasesApi
import com.belroro.repositories.source.network.api.SupportApi
import com.belroro.repositories.source.network.api.TvApi
import com.belroro.repositories.source.network.api.UnleashApi
import com.belroro.repositories.support.SupportRepository
import com.belroro.repositories.tv.TvRepository
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.router.AuthRouter
import com.belroro.router.DialogRouter
import com.belroro.router.MainRouter
import com.belroro.router.PlayerRouter
import com.belroro.router.Router
import com.belroro.router.SettingsRouter
import com.belroro.services.FcmService
import com.belroro.services.RestoreDownloadService
import com.belroro.utils.AppLauncher
import com.belroro.utils.AppsFlyerHelper
import com.belroro.utils.BiometricHelper
import com.belroro.utils.BrightnessHelper
import com.belroro.utils.BroadCastReceiverResolver
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.DeepLinkEvent
import com.belroro.utils.DownloadHelper
import com.belroro.utils.EventTracker
import com.belroro.utils.FavouritesHelper
import com.belroro.utils.GeoErrorConsumer
import com.belroro.utils.GeoErrorObserver
import com.belroro.utils.GmsHelper
import com.belroro.utils.HboProductObserver
import com.belroro.utils.HboProductRefreshConsumer
import com.belroro.utils.HboProductRefreshProducer
import com.belroro.utils.MigrationAccount
import com.belroro.utils.MigrationDownloads
import com.belroro.utils.NetworkState
import com.belroro.utils.PaymentSiteOrderConsumer
import com.belroro.utils.PaymentSiteOrderObserver
import com.belroro.utils.PaymentSiteOrderProducer
import com.belroro.utils.PaytureOrderConsumer
import com.belroro.utils.PaytureOrderObserver
import com.belroro.utils.PaytureOrderProducer
import com.belroro.utils.PermissionsHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.PlaybackChangeConsumer
import com.belroro.utils.PlaybackChangeObserver
import com.belroro.utils.PlaybackChangeProducer
import com.belroro.utils.RefreshDownloadsConsumer
import com.belroro.utils.RefreshDownloadsObserver
import com.belroro.utils.RefreshDownloadsProducer
import com.belroro.utils.ResourceReader
import com.belroro.utils.RootedDeviceHelper
import com.belroro.utils.SafeModeHelper
import com.belroro.database.analytics.api.AnalyticsDao
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.repository.AnalyticsQueue_Factory
import com.belroro.utils.events.SettingsParentControlPinCodeCheckConsumer
import com.belroro.utils.events.SettingsParentControlPinCodeCheckObserver
import com.belroro.utils.events.SettingsParentControlPinCodeCheckProducer
import com.belroro.utils.events.SettingsParentControlStateConsumer
import com.belroro.utils.events.SettingsParentControlStateObserver
import com.belroro.utils.events.SettingsParentControlStateProducer
import com.belroro.widget.GeoErrorView
import com.belroro.widget.HboProductView
import com.belroro.widget.InternetProblemView
import com.belroro.widget.RatingView
import com.belroro.widget.compose.widget.ContentNotFoundViewModel
import com.belroro.widget.compose.widget.ContentNotFoundViewModel_Factory
import com.belroro.widget.compose.widget.GeoErrorViewModel
import com.belroro.widget.compose.widget.GeoErrorViewModel_Factory
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel
import com.belroro.widget.compose.widget.video_asset.AssetWithVideoViewModel_Factory
import com.belroro.workers.ConsumeDownloadWorker_Factory
import com.belroro.workers.ConsumeDownloadWorker_Factory_Impl
import com.belroro.workers.DownloadStateWorker_Factory
import com.belroro.workers.DownloadStateWorker_Factory_Impl
import com.belroro.workers.DownloadWorker_Factory
import com.belroro.workers.DownloadWorker_Factory_Impl
import com.belroro.workers.NotificationWorker_Factory
import com.belroro.workers.NotificationWorker_Factory_Impl
import com.belroro.workers.SyncDownloadsWorker_Factory
import com.belroro.workers.SyncDownloadsWorker_Factory_Impl
import com.google.common.collect.ImmutableMap
import com.microsoft.clarity.helpers.PaytureFormStateObserver
import com.microsoft.clarity.p2.PaytureFormStateObserver
import com.microsoft.clarity.p2.a_2
import com.microsoft.clarity.payment.PaytureFormStateObserver
import com.microsoft.clarity.payture.PaytureFormStateObserver
import com.microsoft.clarity.viewmodels.PaytureFormStateObserver
import com.squareup.moshi.Moshi
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.internal.DaggerGenerated
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The DaggerGenerated annotation marks this class as produced by Dagger. Bindings are meant to be
 * changed in the modules and in the AppComponent interface, not by hand here.
 */
@DaggerGenerated
class DaggerAppComponent {
    /**
     * Implements AppComponent by connecting one provider per binding. The init block only hands
     * providers to other providers and never calls get(), so no repository, database or API object
     * exists right after construction. Each one is built the first time something asks for it, and
     * its dependencies are built then as well.
     */
    class AppComponentImpl(
            routerModule: RouterModule,
            moshiConfigModule: MoshiConfigModule,
            appModule: AppModule,
            utilityModule: UtilityModule,
            daoModule: DaoModule,
            networkServiceModule: NetworkServiceModule,
            networkApiModule: NetworkApiModule,
            repositoriesModule: RepositoriesModule,
            managersModule: ManagersModule,
            downloadModule: DownloadModule,
            eventsModule: EventsModule,
            migrationAccountModule: MigrationAccountModule,
            migrationDownloadsModule: MigrationDownloadsModule,
            flavorCommonModule: FlavorCommonModule,
            billingStrategyModule: BillingStrategyModule,
            application: AppDelegate?
    ) : AppComponent {
        /**
         * appComponentImpl holds this same instance.
         */
        val appComponentImpl: AppComponentImpl = this
        /**
         * Every provider field is a val assigned once in init.
         */
        val context: Provider<Context>
        val deepLinkEvent: Provider<DeepLinkEvent>
        val appsFlyerHelper: Provider<AppsFlyerHelper>
        val currentActivityHelper: Provider<CurrentActivityHelper>
        val router: Provider<Router>
        val moshi: Provider<Moshi>
        val moshiRetrofitFactory: Provider<MoshiConverterFactory>
        val sharedPreferences: Provider<SharedPreferences>
        val deviceRepository: Provider<DeviceRepository>
        val authTokenHandler: Provider<AuthTokenHandler>
        val networkApiFactory: Provider<NetworkApiFactory>
        val authApi: Provider<AuthApi>
        val rkDatabase: Provider<RkDatabase>
        val keyValueDao: Provider<KeyValueDao>
        val commonApi: Provider<CommonApi>
        val settingsRepository: Provider<SettingsRepository>
        val migrationAccount: Provider<MigrationAccount>
        val authRepository: Provider<AuthRepository>
        val commonRepository: Provider<CommonRepository>
        val parentControlApi: Provider<ParentControlApi>
        val parentControlRepository: Provider<ParentControlRepository>
        val pushTokenRepository: Provider<PushTokenRepository>
        val dialogRouter: Provider<DialogRouter>
        val eventTracker: Provider<EventTracker>
        val resourceReader: Provider<ResourceReader>
        val accountManager: Provider<AccountManager>
        val unleashNetworkApiFactory: Provider<NetworkApiFactory>
        val unleashApi: Provider<UnleashApi>
        val unleashRepository: Provider<UnleashRepository>
        val catalogueScreensResolver: Provider<CatalogueScreensResolver>
        val mainRouter: Provider<MainRouter>
        val appDatabase: Provider<AppDatabase>
        val analyticsDao: Provider<AnalyticsDao>
        /**
         * Declared as the factory type and not as a DoubleCheck provider, unlike most fields.
         */
        val analyticsQueueFactory: AnalyticsQueue_Factory
        val analyticsNetworkApiFactory: Provider<NetworkApiFactory>
        val analyticsApi: Provider<AnalyticsApi>
        val analyticsRepository: Provider<AnalyticsRepository>
        val analyticsHelper: Provider<AnalyticsHelper>
        val kidsBannerViewModelFactory: KidsBannerViewModel_Factory
        val showCasesApi: Provider<ShowCasesApi>
        val experienceApi: Provider<ExperienceApi>
        val geoErrorObserver: Provider<GeoErrorObserver>
        val favoritesApi: Provider<FavoritesApi>
        val favoritesRepository: Provider<FavoritesRepository>
        val showCasesRepository: Provider<ShowCasesRepository>
        val catalogueCollectionsViewModelFactory: CatalogueCollectionsViewModel_Factory
        val tvApi: Provider<TvApi>
        val tvRepository: Provider<TvRepository>
        val catalogueTvViewModelFactory: CatalogueTvViewModel_Factory
        val contentApi: Provider<ContentApi>
        val contentRepository: Provider<ContentRepository>
        val catalogueVideoViewModelFactory: CatalogueVideoViewModel_Factory
        val playBackRepository: Provider<PlayBackRepository>
        val billingApi: Provider<BillingApi>
        val billingStrategyResolver: Provider<BillingStrategyResolver>
        val gmsBillingApi: Provider<GmsBillingApi>
        val billingUtils: Provider<BillingUtils>
        val googleBillingClientHelper: Provider<GoogleBillingClientHelper>
        val paytureOrderObserver: Provider<PaytureOrderObserver>
        val paytureOrderConsumer: Provider<PaytureOrderConsumer>
        val paytureBillingClientHelper: Provider<PaytureBillingClientHelper>
        val paymentSiteOrderObserver: Provider<PaymentSiteOrderObserver>
        val paymentSiteOrderConsumer: Provider<PaymentSiteOrderConsumer>
        val dialogResolver: Provider<DialogResolver>
        val siteBillingClientHelper: Provider<SiteBillingClientHelper>
        val billingStrategy: Provider<BillingStrategy>
        val billingManager: Provider<BillingManager>
        val billingRepository: Provider<BillingRepository>
        val workManager: Provider<WorkManager>
        val settingsRouter: Provider<SettingsRouter>
        val downloadsDao: Provider<DownloadsDao>
        val downloadVideoItemsDao: Provider<DownloadVideoItemsDao>
        val downloadRepository: Provider<DownloadRepository>
        val playBackHelper: Provider<PlayBackHelper>
        val broadCastReceiverResolver: Provider<BroadCastReceiverResolver>
        val safeModeHelper: Provider<SafeModeHelper>
        val catalogueTrailersViewModelFactory: CatalogueTrailersViewModel_Factory
        val contentNotFoundViewModelFactory: ContentNotFoundViewModel_Factory
        val geoErrorViewModelFactory: GeoErrorViewModel_Factory
        val assetWithVideoViewModelFactory: AssetWithVideoViewModel_Factory
        val settingsParentControlPinCodeCheckObserver: Provider<SettingsParentControlPinCodeCheckObserver>
        val settingsParentControlPinCodeCheckConsumer: Provider<SettingsParentControlPinCodeCheckConsumer>
        val changeProfileViewModelFactory: ChangeProfileViewModel_Factory
        val catalogueBroadcastViewModelFactory: CatalogueBroadcastViewModel_Factory
        val appLauncher: Provider<AppLauncher>
        val favouritesHelper: Provider<FavouritesHelper>
        val showcaseFeatureViewModelFactory: ShowcaseFeatureViewModel_Factory
        val downloadVideoProgressDao: Provider<DownloadVideoProgressDao>
        val experienceRepository: Provider<ExperienceRepository>
        val showcaseLineEditorsViewModelFactory: ShowcaseLineEditorsViewModel_Factory
        val showcaseLineBroadcastCategoryViewModelFactory: ShowcaseLineBroadcastCategoryViewModel_Factory
        val showcaseLinePromoEditorsViewModelFactory: ShowcaseLinePromoEditorsViewModel_Factory
        val showcaseLinePromoSubjectViewModelFactory: ShowcaseLinePromoSubjectViewModel_Factory
        val showcaseLinePromoProductViewModelFactory: ShowcaseLinePromoProductViewModel_Factory
        /**
         * The worker factory providers are held as InstanceFactory with a star projection.
         */
        val downloadWorker_FactoryProvider: InstanceFactory<*>

        /**
         * A provider must be assigned before it is passed on, because Kotlin rejects reading a val
         * that init has not yet assigned. Lines may be reordered only if every argument is still
         * assigned above the line that uses it. That top-down chain also keeps the wiring free of
         * cycles.
         */
        init {
            val instanceFactory = InstanceFactory.a(application)
            // DoubleCheck.provider keeps the first instance it creates and returns that same
            // object on every later get(). It locks on the first call, so two threads asking at
            // once still get one instance. Every binding wrapped this way is therefore one object
            // per component, and everything that depends on context receives the same Context.
            context = DoubleCheck.provider<Context>(AppModule_ProvidesAppContextViaAppFactory(appModule, instanceFactory))
            deepLinkEvent = DoubleCheck.provider<DeepLinkEvent>(UtilityModule_ProvideDeepLinkEventFactory())
            appsFlyerHelper = DoubleCheck.provider<AppsFlyerHelper>(UtilityModule_ProvideAppsFlyerHelperFactory(utilityModule, deepLinkEvent, context))
            currentActivityHelper = DoubleCheck.provider<CurrentActivityHelper>(UtilityModule_ProvideCurrentActivityHelperFactory(utilityModule, context))
            router = DoubleCheck.provider<Router>(RouterModule_ProvideRouterFactory(routerModule, currentActivityHelper))
            moshi = DoubleCheck.provider<Moshi>(MoshiConfigModule_ProvideMoshiFactory(moshiConfigModule))
            // The converter factory takes the same cached moshi provider that the repositories
            // receive directly. Network bodies and the repositories' own JSON work are therefore
            // set up through one Moshi instance.
            moshiRetrofitFactory = DoubleCheck.provider<MoshiConverterFactory>(MoshiConfigModule_ProvideMoshiRetrofitFactoryFactory(moshiConfigModule, moshi))
            sharedPreferences = DoubleCheck.provider<SharedPreferences>(UtilityModule_ProvideSharedPreferencesFactory(utilityModule, context))
            deviceRepository = DoubleCheck.provider<DeviceRepository>(RepositoriesModule_ProvideDeviceRepositoryFactory(repositoriesModule, sharedPreferences, context, currentActivityHelper))
            // authTokenHandler is one cached instance. networkApiFactory and accountManager both
            // receive it.
            authTokenHandler = DoubleCheck.provider<AuthTokenHandler>(UtilityModule_ProvideAuthTokenHandlerFactory())
            // This is the only NetworkApiFactory that receives deviceRepository, authTokenHandler
            // and sharedPreferences. The APIs built from it include auth, common, content,
            // billing, favorites, tv, downloads, search and devices, as well as gmsBillingApi at
            // line 303. The unleash, analytics, usedesk and media scope APIs use their own
            // factories, which receive only moshiRetrofitFactory. Moving an API to the other kind
            // of factory changes which of these inputs it gets.
            networkApiFactory = DoubleCheck.provider<NetworkApiFactory>(NetworkServiceModule_ProvideNetworkServiceTechFactory(networkServiceModule, moshiRetrofitFactory, deviceRepository, authTokenHandler, sharedPreferences))
            authApi = DoubleCheck.provider<AuthApi>(NetworkApiModule_ProvideAuthApiFactory(networkApiModule, networkApiFactory))
            rkDatabase = DoubleCheck.provider<RkDatabase>(DaoModule_ProvideRkDatabaseFactory(daoModule, context))
            keyValueDao = DoubleCheck.provider<KeyValueDao>(DaoModule_ProvideKeyValueDaoFactory(daoModule, rkDatabase))
            commonApi = DoubleCheck.provider<CommonApi>(NetworkApiModule_ProvideCommonApiFactory(networkApiModule, networkApiFactory))
            settingsRepository = DoubleCheck.provider<SettingsRepository>(RepositoriesModule_ProvideSettingsRepositoryFactory(repositoriesModule, commonApi, sharedPreferences, keyValueDao, moshi))
            // migrationAccount must come before authRepository, which takes it. It reads
            // keyValueDao from rkDatabase, which is a different database from appDatabase at line
            // 279.
            migrationAccount = DoubleCheck.provider<MigrationAccount>(MigrationAccountModule_ProvideMigrationAccountFactory(migrationAccountModule, keyValueDao, context, settingsRepository))
            authRepository = DoubleCheck.provider<AuthRepository>(RepositoriesModule_ProvideAuthRepositoryFactory(repositoriesModule, migrationAccount, authApi, sharedPreferences, moshi))
            commonRepository = DoubleCheck.provider<CommonRepository>(RepositoriesModule_ProvideCommonRepositoryFactory(repositoriesModule, commonApi))
            parentControlApi = DoubleCheck.provider<ParentControlApi>(NetworkApiModule_ProvideParentControlApiFactory(networkApiModule, networkApiFactory))
            parentControlRepository = DoubleCheck.provider<ParentControlRepository>(RepositoriesModule_ProvideParentControlRepositoryFactory(repositoriesModule, parentControlApi, moshi, sharedPreferences))
            pushTokenRepository = DoubleCheck.provider<PushTokenRepository>(FlavorCommonModule_ProvidePushTokenRepositoryFactory(flavorCommonModule, commonRepository))
            dialogRouter = DoubleCheck.provider<DialogRouter>(RouterModule_ProvideDialogRouterFactory(routerModule, router, currentActivityHelper))
            eventTracker = DoubleCheck.provider<EventTracker>(UtilityModule_ProvideEventTrackerFactory(utilityModule, appsFlyerHelper))
            resourceReader = DoubleCheck.provider<ResourceReader>(UtilityModule_ProvideResourceReaderFactory(utilityModule, context))
            // accountManager takes twelve providers. Anything built on it, such as mainRouter,
            // billing and analyticsHelper, must be assigned after it.
            accountManager = DoubleCheck.provider<AccountManager>(ManagersModule_ProvideAccountManagerFactory(managersModule, authRepository, commonRepository, authTokenHandler, parentControlRepository, moshi, pushTokenRepository, dialogRouter, eventTracker, resourceReader, sharedPreferences, currentActivityHelper))
            // This binding has the same type as networkApiFactory but is a separate cached
            // instance built only from the converter factory. unleashApi must take this provider
            // and not the main one.
            unleashNetworkApiFactory = DoubleCheck.provider<NetworkApiFactory>(NetworkServiceModule_ProvideNetworkServiceUnleashFactory(networkServiceModule, moshiRetrofitFactory))
            unleashApi = DoubleCheck.provider<UnleashApi>(NetworkApiModule_ProvideUnleashApiFactory(networkApiModule, unleashNetworkApiFactory))
            unleashRepository = DoubleCheck.provider<UnleashRepository>(RepositoriesModule_ProvideUnleashRepositoryFactory(repositoriesModule, unleashApi, sharedPreferences, moshi))
            // catalogueScreensResolver depends on both unleashRepository and accountManager.
            // mainRouter takes this resolver, so mainRouter must come after it.
            catalogueScreensResolver = DoubleCheck.provider<CatalogueScreensResolver>(UtilityModule_ProvideCatalogueScreensResolverFactory(utilityModule, unleashRepository, accountManager))
            mainRouter = DoubleCheck.provider<MainRouter>(RouterModule_ProvideMainRouterFactory(routerModule, router, accountManager, catalogueScreensResolver))
            appDatabase = DoubleCheck.provider<AppDatabase>(DaoModule_ProvideAppDatabaseFactory(daoModule, context))
            analyticsDao = DoubleCheck.provider<AnalyticsDao>(DaoModule_ProvideAnalyticsDaoFactory(daoModule, appDatabase))
            // analyticsQueueFactory is used as a provider without DoubleCheck, so no caching is
            // added here. Whether analyticsHelper ends up with one queue or several depends on
            // that factory.
            analyticsQueueFactory = AnalyticsQueue_Factory(analyticsDao)
            // This is a separate analytics NetworkApiFactory with the same type as the main one.
            // analyticsApi is the only consumer shown here.
            analyticsNetworkApiFactory = DoubleCheck.provider<NetworkApiFactory>(NetworkServiceModule_ProvideNetworkServiceAnalyticsFactory(networkServiceModule, moshiRetrofitFactory))
            analyticsApi = DoubleCheck.provider<AnalyticsApi>(NetworkApiModule_ProvideAnalyticsApiFactory(networkApiModule, analyticsNetworkApiFactory))
            analyticsRepository = DoubleCheck.provider<AnalyticsRepository>(RepositoriesModule_ProvideAnalyticsRepositoryFactory(repositoriesModule, analyticsApi, sharedPreferences))
            analyticsHelper = DoubleCheck.provider<AnalyticsHelper>(UtilityModule_ProvideanalyticsHelperFactory(utilityModule, analyticsQueueFactory, analyticsRepository, deviceRepository, accountManager, moshi))
            // The ViewModel factories are not wrapped in DoubleCheck, so this component adds no
            // caching for them. They hold the cached providers of their dependencies, so every
            // ViewModel they create shares the same routers, repositories and analyticsHelper.
            kidsBannerViewModelFactory = KidsBannerViewModel_Factory(analyticsHelper, mainRouter, settingsRepository, resourceReader)
            showCasesApi = DoubleCheck.provider<ShowCasesApi>(NetworkApiModule_ProvideVideoApiFactory(networkApiModule, networkApiFactory))
            experienceApi = DoubleCheck.provider<ExperienceApi>(NetworkApiModule_ProvideExperienceApiFactory(networkApiModule, networkApiFactory))
            geoErrorObserver = DoubleCheck.provider<GeoErrorObserver>(EventsModule_ProvideGeoErrorObserverFactory())
            favoritesApi = DoubleCheck.provider<FavoritesApi>(NetworkApiModule_ProvideFavoritesApiFactory(networkApiModule, networkApiFactory))
            favoritesRepository = DoubleCheck.provider<FavoritesRepository>(RepositoriesModule_ProvideFavoritesRepositoryFactory(repositoriesModule, favoritesApi))
            // The showcases repository needs favoritesRepository and the cached geoErrorObserver,
            // so both must be assigned above this line. The geo error consumer at line 384 shares
            // that observer.
            showCasesRepository = DoubleCheck.provider<ShowCasesRepository>(RepositoriesModule_ProvideVideoRepositoryFactory(repositoriesModule, favoritesRepository, showCasesApi, experienceApi, geoErrorObserver))
            catalogueCollectionsViewModelFactory = CatalogueCollectionsViewModel_Factory(showCasesRepository, mainRouter, analyticsHelper)
            tvApi = DoubleCheck.provider<TvApi>(NetworkApiModule_ProvideTvApiFactory(networkApiModule, networkApiFactory))
            tvRepository = DoubleCheck.provider<TvRepository>(RepositoriesModule_ProvideTvRepositoryFactory(repositoriesModule, tvApi))
            catalogueTvViewModelFactory = CatalogueTvViewModel_Factory(tvRepository, mainRouter, analyticsHelper, showCasesRepository)
            contentApi = DoubleCheck.provider<ContentApi>(NetworkApiModule_ProvideContentApiFactory(networkApiModule, networkApiFactory))
            // contentRepository shares the cached favoritesRepository with the showcases
            // repository. Favorites data seen by content and showcases comes from one instance.
            contentRepository = DoubleCheck.provider<ContentRepository>(RepositoriesModule_ProvideContentRepositoryFactory(repositoriesModule, contentApi, favoritesRepository, moshi))
            catalogueVideoViewModelFactory = CatalogueVideoViewModel_Factory(showCasesRepository, contentRepository, commonRepository, mainRouter, analyticsHelper)
            // playBackRepository is built on commonApi and not on a dedicated playback API. It
            // shares that API's cached instance with settingsRepository and commonRepository.
            playBackRepository = DoubleCheck.provider<PlayBackRepository>(RepositoriesModule_ProvidePlayBackRepositoryFactory(repositoriesModule, commonApi, moshi))
            billingApi = DoubleCheck.provider<BillingApi>(NetworkApiModule_ProvideBillingApiFactory(networkApiModule, networkApiFactory))
            // billingStrategyResolver depends on unleashRepository. Its input therefore comes
            // through the unleash API and not the main network factory.
            billingStrategyResolver = DoubleCheck.provider<BillingStrategyResolver>(FlavorCommonModule_ProvideBillingStrategyResolverFactory(flavorCommonModule, unleashRepository))
            gmsBillingApi = DoubleCheck.provider<GmsBillingApi>(FlavorCommonModule_ProvideGmsBillingApiFactory(flavorCommonModule, networkApiFactory))
            // billingUtils is one cached instance shared by the Google, Payture and site helpers
            // and by nothing else shown here.
            billingUtils = DoubleCheck.provider<BillingUtils>(BillingStrategyModule_ProvideBillingUtilsFactory(billingStrategyModule, eventTracker, accountManager))
            googleBillingClientHelper = DoubleCheck.provider<GoogleBillingClientHelper>(FlavorCommonModule_ProvideGoogleBillingClientHelperFactory(flavorCommonModule, currentActivityHelper, moshi, gmsBillingApi, billingApi, accountManager, unleashRepository, billingUtils))
            paytureOrderObserver = DoubleCheck.provider<PaytureOrderObserver>(EventsModule_ProvidePaytureOrderObserverFactory())
            // The consumer takes the cached paytureOrderObserver provider. The producer at line
            // 399 takes the same provider, so both reach one observer instance. Giving either side
            // a separately created observer would break the link between them.
            paytureOrderConsumer = DoubleCheck.provider<PaytureOrderConsumer>(EventsModule_ProvidePaytureOrderConsumerFactory(eventsModule, paytureOrderObserver))
            paytureBillingClientHelper = DoubleCheck.provider<PaytureBillingClientHelper>(BillingStrategyModule_ProvidePaytureBillingClientHelperFactory(billingStrategyModule, moshi, mainRouter, paytureOrderConsumer, billingUtils))
            paymentSiteOrderObserver = DoubleCheck.provider<PaymentSiteOrderObserver>(EventsModule_ProvideSiteOrderObserverFactory())
            // The consumer here and the producer at line 396 share the cached
            // paymentSiteOrderObserver in the same way.
            paymentSiteOrderConsumer = DoubleCheck.provider<PaymentSiteOrderConsumer>(EventsModule_ProvideSiteOrderConsumerFactory(eventsModule, paymentSiteOrderObserver))
            dialogResolver = DoubleCheck.provider<DialogResolver>(UtilityModule_ProvideDialogResolverFactory(utilityModule, currentActivityHelper, deviceRepository, analyticsHelper))
            siteBillingClientHelper = DoubleCheck.provider<SiteBillingClientHelper>(BillingStrategyModule_ProvideSiteBillingClientHelperFactory(billingStrategyModule, mainRouter, billingUtils, paymentSiteOrderConsumer, dialogResolver))
            // billingStrategy receives the resolver and all three client helper providers. Since
            // providers are lazy, a helper is built only when get() is called on it. This wiring
            // does not force the Google, Payture and site helpers to all be created.
            billingStrategy = DoubleCheck.provider<BillingStrategy>(FlavorCommonModule_ProvideBillingStrategyFactory(flavorCommonModule, billingStrategyResolver, googleBillingClientHelper, paytureBillingClientHelper, siteBillingClientHelper))
            // billingManager sees only billingStrategy and not the individual helpers.
            // billingRepository, on the next line, reaches billing through this manager plus
            // billingApi.
            billingManager = DoubleCheck.provider<BillingManager>(BillingStrategyModule_ProvideBillingManagerFactory(billingStrategyModule, billingStrategy))
            billingRepository = DoubleCheck.provider<BillingRepository>(RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModule, billingApi, billingManager))
            // workManager is cached here and shared by playBackHelper and downloadHelper.
            workManager = DoubleCheck.provider<WorkManager>(UtilityModule_ProvideWorkerManagerFactory(utilityModule, context))
            settingsRouter = DoubleCheck.provider<SettingsRouter>(RouterModule_ProvideSettingsRouterFactory(routerModule, router, context))
            // The downloads DAOs come from the cached appDatabase, the same instance that
            // analyticsDao uses. downloadRepository and downloadVideoRepositoryProvider both use
            // downloadVideoItemsDao.
            downloadsDao = DoubleCheck.provider<DownloadsDao>(DaoModule_ProvideDownloadDaoFactory(daoModule, appDatabase))
            downloadVideoItemsDao = DoubleCheck.provider<DownloadVideoItemsDao>(DaoModule_ProvideDownloadVideoItemsDaoFactory(daoModule, appDatabase))
            downloadRepository = DoubleCheck.provider<DownloadRepository>(RepositoriesModule_ProvideDownloadRepositoryFactory(repositoriesModule, downloadsDao, downloadVideoItemsDao))
            // playBackHelper pulls in eleven providers, including billingRepository and so the
            // whole billing chain. Because it is cached, that chain is built once, on the first
            // get() from any of the ViewModel factories, downloadHelper or other users.
            playBackHelper = DoubleCheck.provider<PlayBackHelper>(UtilityModule_ProvidePlaybackHelperFactory(utilityModule, playBackRepository, billingRepository, dialogResolver, resourceReader, mainRouter, currentActivityHelper, contentRepository, accountManager, workManager, settingsRouter, downloadRepository))
            broadCastReceiverResolver = DoubleCheck.provider<BroadCastReceiverResolver>(UtilityModule_ProvideBroadCastReceiverResolverFactory(utilityModule, context))
            safeModeHelper = DoubleCheck.provider<SafeModeHelper>(UtilityModule_ProvideSafeModeHelperFactory(utilityModule, currentActivityHelper, broadCastReceiverResolver))
            catalogueTrailersViewModelFactory = CatalogueTrailersViewModel_Factory(deviceRepository, currentActivityHelper, contentRepository, playBackHelper, mainRouter, accountManager, favoritesRepository, resourceReader, safeModeHelper, showCasesRepository, analyticsHelper)
            contentNotFoundViewModelFactory = ContentNotFoundViewModel_Factory(mainRouter)
            geoErrorViewModelFactory = GeoErrorViewModel_Factory(dialogResolver, resourceReader, showCasesRepository)
            assetWithVideoViewModelFactory = AssetWithVideoViewModel_Factory(deviceRepository, currentActivityHelper)
            settingsParentControlPinCodeCheckObserver = DoubleCheck.provider<SettingsParentControlPinCodeCheckObserver>(EventsModule_ProvideSettingsParentControlPinCodeCheckObserverFactory())
            // The pin code check consumer and the producer at line 404 both take
            // settingsParentControlPinCodeCheckObserver, so they share one observer.
            settingsParentControlPinCodeCheckConsumer = DoubleCheck.provider<SettingsParentControlPinCodeCheckConsumer>(EventsModule_ProvideSettingsParentControlPinCodeCheckConsumerFactory(eventsModule, settingsParentControlPinCodeCheckObserver))
            changeProfileViewModelFactory = ChangeProfileViewModel_Factory(mainRouter, settingsRouter, settingsParentControlPinCodeCheckConsumer, accountManager, analyticsHelper, resourceReader)
            catalogueBroadcastViewModelFactory = CatalogueBroadcastViewModel_Factory(showCasesRepository, analyticsHelper)
            appLauncher = DoubleCheck.provider<AppLauncher>(UtilityModule_ProvideAppLauncherFactory(utilityModule, currentActivityHelper))
            favouritesHelper = DoubleCheck.provider<FavouritesHelper>(UtilityModule_ProvideFavouritesHelperFactory(utilityModule, accountManager, favoritesRepository))
            showcaseFeatureViewModelFactory = ShowcaseFeatureViewModel_Factory(analyticsHelper, accountManager, appLauncher, favouritesHelper, resourceReader, mainRouter, playBackHelper)
            downloadVideoProgressDao = DoubleCheck.provider<DownloadVideoProgressDao>(DaoModule_ProvideDownloadVideoProgressDaoFactory(daoModule, appDatabase))
            experienceRepository = DoubleCheck.provider<ExperienceRepository>(RepositoriesModule_ProvideExperienceRepositoryFactory(repositoriesModule, experienceApi, downloadVideoProgressDao))
            showcaseLineEditorsViewModelFactory = ShowcaseLineEditorsViewModel_Factory(showCasesRepository, experienceRepository, mainRouter, analyticsHelper, resourceReader)
            showcaseLineBroadcastCategoryViewModelFactory = ShowcaseLineBroadcastCategoryViewModel_Factory(showCasesRepository)
            showcaseLinePromoEditorsViewModelFactory = ShowcaseLinePromoEditorsViewModel_Factory(showCasesRepository, mainRouter, analyticsHelper, resourceReader)
            showcaseLinePromoSubjectViewModelFactory = ShowcaseLinePromoSubjectViewModel_Factory(showCasesRepository, mainRouter, analyticsHelper)
            showcaseLinePromoProductViewModelFactory = ShowcaseLinePromoProductViewModel_Factory(showCasesRepository)
            showcaseLineGovTvViewModelFactory = ShowcaseLineGovTvViewModel_Factory(showCasesRepository, mainRouter, resourceReader, analyticsHelper)
            showcaseLinePromoPlaybackViewModelFactory = ShowcaseLinePromoPlaybackViewModel_Factory(mainRouter, playBackHelper, favouritesHelper, resourceReader, analyticsHelper)
            showcaseLinePromoSeasonsViewModelFactory = ShowcaseLinePromoSeasonsViewModel_Factory(showCasesRepository, mainRouter, analyticsHelper, currentActivityHelper)
            showcaseLinePromoExternalViewModelFactory = ShowcaseLinePromoExternalViewModel_Factory(appLauncher, analyticsHelper)
            showcaseLineGenresViewModelFactory = ShowcaseLineGenresViewModel_Factory(showCasesRepository)
            showcaseLinePromoEpisodesViewModelFactory = ShowcaseLinePromoEpisodesViewModel_Factory(showCasesRepository, mainRouter, analyticsHelper)
            showcaseLineItemEditorsViewModelFactory = ShowcaseLineItemEditorsViewModel_Factory(analyticsHelper, mainRouter)
            showcaseLineItemBroadcastCategoryViewModelFactory = ShowcaseLineItemBroadcastCategoryViewModel_Factory(analyticsHelper, mainRouter)
            showcaseLineItemGovTvViewModelFactory = ShowcaseLineItemGovTvViewModel_Factory(analyticsHelper, mainRouter)
            showcaseLineItemSeasonsViewModelFactory = ShowcaseLineItemSeasonsViewModel_Factory(mainRouter, analyticsHelper, currentActivityHelper)
            showcaseLineItemGenreViewModelFactory = ShowcaseLineItemGenreViewModel_Factory(analyticsHelper, mainRouter)
            showcaseLineItemEpisodeViewModelFactory = ShowcaseLineItemEpisodeViewModel_Factory(playBackHelper, analyticsHelper)
            downloadVideoRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideDownloadVideoRepositoryFactory(repositoriesModule, downloadVideoItemsDao))
            networkStateProvider = DoubleCheck.provider(UtilityModule_ProvideNetworkStatusFactory(utilityModule, context))
            refreshDownloadsObserver = DoubleCheck.provider(EventsModule_ProvideRefreshDownloadsObserverFactory())
            // The refresh downloads producer here and the consumer at line 385 share the cached
            // refreshDownloadsObserver.
            refreshDownloadsProducerProvider = DoubleCheck.provider(EventsModule_ProvideRefreshDownloadsProducerFactory(eventsModule, refreshDownloadsObserver))
            downloadsApi = DoubleCheck.provider(NetworkApiModule_ProvideDownloadsApiFactory(networkApiModule, networkApiFactory))
            downloadServiceRepository = DoubleCheck.provider(RepositoriesModule_ProvideDownloadServiceRepositoryFactory(repositoriesModule, downloadsApi))
            // okHttpClientProvider is one cached client shared by licenseDownloaderProvider,
            // downloadHelper and exoPlayerHelperProvider.
            okHttpClientProvider = DoubleCheck.provider(UtilityModule_ProvideOkHttpClientFactory(utilityModule))
            licenseDownloaderProvider = DoubleCheck.provider(UtilityModule_ProvideLicenseDownloaderFactory(utilityModule, okHttpClientProvider, context))
            // downloadHelper takes eighteen providers and is cached. exoPlayerDownloaderProvider,
            // downloadWorker_Factory and exoPlayerHelperProvider all receive this same provider,
            // so they share one helper.
            downloadHelper = DoubleCheck.provider(DownloadModule_ProvideDownloadHelperFactory(downloadModule, context, networkStateProvider, workManager, accountManager, settingsRepository, contentRepository, downloadRepository, downloadVideoRepositoryProvider, dialogResolver, resourceReader, playBackHelper, appLauncher, refreshDownloadsProducerProvider, downloadServiceRepository, okHttpClientProvider, licenseDownloaderProvider, playBackRepository))
            exoPlayerDownloaderProvider = DoubleCheck.provider(DownloadModule_ProvideExoPlayerDownloaderFactory(downloadModule, downloadHelper))
            // The worker factories receive the same cached providers as the ViewModel factories.
            // Background workers therefore operate on the same downloadRepository, accountManager
            // and settingsRepository instances as the UI.
            downloadWorker_Factory = DownloadWorker_Factory(accountManager, downloadRepository, downloadVideoRepositoryProvider, exoPlayerDownloaderProvider, downloadHelper, settingsRepository, resourceReader, licenseDownloaderProvider, broadCastReceiverResolver)
            this.downloadWorker_FactoryProvider = InstanceFactory.a(DownloadWorker_Factory_Impl(downloadWorker_Factory))
            // The download state worker reads both networkStateProvider and experienceRepository.
            // experienceRepository tracks progress through downloadVideoProgressDao from
            // appDatabase.
            downloadStateWorker_Factory = DownloadStateWorker_Factory(downloadRepository, networkStateProvider, settingsRepository, experienceRepository, accountManager)
            this.downloadStateWorker_FactoryProvider = InstanceFactory.a(DownloadStateWorker_Factory_Impl(downloadStateWorker_Factory))
            notificationWorker_Factory = NotificationWorker_Factory(resourceReader)
            this.notificationWorker_FactoryProvider = InstanceFactory.a(NotificationWorker_Factory_Impl(notificationWorker_Factory))
            // The consume and sync download workers each touch only two repositories. Both share
            // the cached downloadRepository with downloadHelper.
            consumeDownloadWorker_Factory = ConsumeDownloadWorker_Factory(playBackRepository, downloadRepository)
            this.consumeDownloadWorker_FactoryProvider = InstanceFactory.a(ConsumeDownloadWorker_Factory_Impl(consumeDownloadWorker_Factory))
            syncDownloadsWorker_Factory = SyncDownloadsWorker_Factory(downloadServiceRepository, downloadRepository)
            this.syncDownloadsWorker_FactoryProvider = InstanceFactory.a(SyncDownloadsWorker_Factory_Impl(syncDownloadsWorker_Factory))
            playbackChangeObserver = DoubleCheck.provider(EventsModule_ProvidePlaybackChangeObserverFactory())
            // playbackChangeProducer and the consumer at line 380 share the cached
            // playbackChangeObserver.
            playbackChangeProducer = DoubleCheck.provider(EventsModule_ProvidePlaybackChangeProducerFactory(eventsModule, playbackChangeObserver))
            // The downloads migration spans both databases: keyValueDao comes from rkDatabase,
            // while downloadsDao and downloadVideoItemsDao come from appDatabase. It also depends
            // on accountManager and playBackRepository.
            migrationDownloadsProvider = DoubleCheck.provider(MigrationDownloadsModule_ProvideMigrationDownloadsFactory(migrationDownloadsModule, keyValueDao, downloadsDao, downloadVideoItemsDao, moshi, accountManager, playBackRepository))
            rootedDeviceHelperProvider = DoubleCheck.provider(UtilityModule_ProvideRootedDeviceHelperFactory(utilityModule, context))
            advertisingRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideAdvertisingRepositoryFactory(repositoriesModule, context))
            appUpdateRepositoryProvider = DoubleCheck.provider(FlavorCommonModule_ProvideAppUpdateRepositoryFactory(flavorCommonModule, context, unleashRepository, moshi))
            playbackChangeConsumerProvider = DoubleCheck.provider(EventsModule_ProvidePlaybackChangeConsumerFactory(eventsModule, playbackChangeObserver))
            permissionsHelperProvider = DoubleCheck.provider(UtilityModule_ProvidePermissionHelperFactory(utilityModule, context, currentActivityHelper))
            searchApi = DoubleCheck.provider(NetworkApiModule_ProvideSearchApiFactory(networkApiModule, networkApiFactory))
            searchRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideSearchRepositoryFactory(repositoriesModule, searchApi, showCasesRepository, resourceReader))
            geoErrorConsumerProvider = DoubleCheck.provider(EventsModule_ProvideGeoErrorConsumerFactory(eventsModule, geoErrorObserver))
            refreshDownloadsConsumerProvider = DoubleCheck.provider(EventsModule_ProvideRefreshDownloadsConsumerFactory(eventsModule, refreshDownloadsObserver))
            authRouterProvider = DoubleCheck.provider(RouterModule_ProvideAuthRouterFactory(routerModule, router))
            devicesApi = DoubleCheck.provider(NetworkApiModule_ProvideDevicesApiFactory(networkApiModule, networkApiFactory))
            devicesRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideDevicesRepositoryFactory(repositoriesModule, devicesApi, moshi))
            gmsHelperProvider = DoubleCheck.provider(UtilityModule_ProvideGmsHelperFactory(utilityModule, context))
            contentResolverProvider = DoubleCheck.provider(UtilityModule_ProvideContentResolverFactory(utilityModule, context))
            // supportApi, on the next line, is the only consumer of this usedesk factory. Like the
            // unleash and analytics factories, it receives only moshiRetrofitFactory.
            usedeskNetworkApiFactory = DoubleCheck.provider(NetworkServiceModule_ProvideNetworkServiceUsedeskFactory(networkServiceModule, moshiRetrofitFactory))
            supportApi = DoubleCheck.provider(NetworkApiModule_ProvideSupportApiFactory(networkApiModule, usedeskNetworkApiFactory))
            supportRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideSupportRepositoryFactory(repositoriesModule, supportApi, sharedPreferences, contentResolverProvider))
            hboProductObserver = DoubleCheck.provider(EventsModule_ProvideHboProductObserverFactory())
            // The HBO product consumer and the producer at line 405 share the cached
            // hboProductObserver.
            hboProductConsumerProvider = DoubleCheck.provider(EventsModule_ProvideHboProductConsumerFactory(eventsModule, hboProductObserver))
            paymentSiteOrderProducerProvider = DoubleCheck.provider(EventsModule_ProvideSiteOrderProducerFactory(eventsModule, paymentSiteOrderObserver))
            basketApi = DoubleCheck.provider(NetworkApiModule_ProvideBasketApiFactory(networkApiModule, networkApiFactory))
            basketRepository = DoubleCheck.provider(RepositoriesModule_ProvideBasketRepositoryFactory(repositoriesModule, basketApi))
            paytureOrderProducerProvider = DoubleCheck.provider(EventsModule_ProvidePaytureOrderProducerFactory(eventsModule, paytureOrderObserver))
            biometricHelperProvider = DoubleCheck.provider(UtilityModule_ProvideBiometricHelperFactory(utilityModule, currentActivityHelper, resourceReader))
            settingsParentControlStateObserverProvider = DoubleCheck.provider(EventsModule_ProvideSettingsParentControlStateObserverFactory())
            // The state consumer and the producer on the next line both take
            // settingsParentControlStateObserverProvider. Despite its name, that value is the
            // cached observer provider, so both get the same observer.
            settingsParentControlStateConsumerProvider = DoubleCheck.provider(EventsModule_ProvideSettingsParentControlStateConsumerFactory(eventsModule, settingsParentControlStateObserverProvider))
            settingsParentControlStateProducerProvider = DoubleCheck.provider(EventsModule_ProvideSettingsParentControlStateProducerFactory(eventsModule, settingsParentControlStateObserverProvider))
            this.settingsParentControlPinCodeCheckProducerProvider = DoubleCheck.provider(EventsModule_ProvideSettingsParentControlPinCodeCheckProducerFactory(eventsModule, settingsParentControlPinCodeCheckObserver))
            hboProductProducerProvider = DoubleCheck.provider(EventsModule_ProvideHboProductProducerFactory(eventsModule, hboProductObserver))
            eventManagerApi = DoubleCheck.provider(NetworkApiModule_ProvideEventManagerApiFactory(networkApiModule, networkApiFactory))
            eventManagerRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideEventManagerRepositoryFactory(repositoriesModule, eventManagerApi))
            settingsDebugRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideSettingsDebugRepositoryFactory(repositoriesModule, sharedPreferences))
            playerRouterProvider = DoubleCheck.provider(RouterModule_ProvidePlayerRouterFactory(routerModule, router))
            // exoPlayerHelper shares downloadHelper, okHttpClientProvider and settingsRepository
            // with the download path. Playback and downloads therefore use the same cached
            // instances of these.
            exoPlayerHelperProvider = DoubleCheck.provider(UtilityModule_ProvideExoPlayerHelperFactory(utilityModule, context, downloadHelper, gmsHelperProvider, settingsRepository, okHttpClientProvider, accountManager))
            audioManagerProvider = DoubleCheck.provider(UtilityModule_ProvideAudioManagerFactory(utilityModule, context))
            brightnessHelperProvider = DoubleCheck.provider(UtilityModule_ProvideBrightnessHelperFactory(utilityModule, currentActivityHelper, sharedPreferences))
            // The media scope API gets its own factory. mediaScopeRepository, at line 415, still
            // mixes that API with commonApi from the main factory and with deviceRepository.
            mediaScopeNetworkApiFactoryProvider = DoubleCheck.provider(NetworkServiceModule_ProvideNetworkServiceMediaScopeFactory(networkServiceModule, moshiRetrofitFactory))
            mediaScopeApiProvider = DoubleCheck.provider(NetworkApiModule_ProvideMediaScopeApiFactory(networkApiModule, mediaScopeNetworkApiFactoryProvider))
            mediaScopeRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideMediaScopeRepositoryFactory(repositoriesModule, mediaScopeApiProvider, commonApi, deviceRepository, advertisingRepositoryProvider))
        }

    /**
     * Reading any lateinit field here before it is assigned throws
     * UninitializedPropertyAccessException. A provider that takes another provider must therefore
     * be assigned after that one, or the wiring fails at startup rather than at compile time.
     */
    lateinit var settingsParentControlPinCodeCheckObserverProvider: Provider<SettingsParentControlPinCodeCheckObserver>
    lateinit var settingsParentControlPinCodeCheckConsumerProvider: Provider<SettingsParentControlPinCodeCheckConsumer>
    lateinit var appLauncherProvider: Provider<AppLauncher>
    lateinit var favouritesHelperProvider: Provider<FavouritesHelper>
    lateinit var downloadVideoProgressDaoProvider: Provider<DownloadVideoProgressDao>
    lateinit var experienceRepositoryProvider: Provider<ExperienceRepository>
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

        /**
         * Holds this same instance under a stable name, so code holding only this field still
         * reaches the component's providers.
         */
        val appComponent: AppComponentImpl = this

        /**
         * Each get() runs the lambda again and returns a new
         * RestoreDownloadServiceSubcomponentFactory; nothing here caches it. The other Provider
         * fields in this block follow the same rule.
         */
        val restoreDownloadServiceFactory: Provider<ServiceBuilderModule_BindRestoreDownloadService.RestoreDownloadServiceSubcomponent.Factory> = Provider<ServiceBuilderModule_BindRestoreDownloadService.RestoreDownloadServiceSubcomponent.Factory> { RestoreDownloadServiceSubcomponentFactory() }

        /**
         * Registered under MainActivity::class.java below. A lookup matches only that exact class,
         * so a subclass of MainActivity needs its own entry.
         */
        val mainActivityFactory: Provider<BuilderModule_BindMainActivity.MainActivitySubcomponent.Factory> = Provider<BuilderModule_BindMainActivity.MainActivitySubcomponent.Factory> { MainActivitySubcomponentFactory() }

        val splashFragmentFactory: Provider<BuilderModule_BindSplashFragment.SplashFragmentSubcomponent.Factory> = Provider<BuilderModule_BindSplashFragment.SplashFragmentSubcomponent.Factory> { SplashFragmentSubcomponentFactory() }

        val generalFragmentFactory: Provider<BuilderModule_BindGeneralFragment.GeneralFragmentSubcomponent.Factory> = Provider<BuilderModule_BindGeneralFragment.GeneralFragmentSubcomponent.Factory> { GeneralFragmentSubcomponentFactory() }

        val kidsHomeFragmentFactory: Provider<BuilderModule_BindKidsHomeFragment.KidsHomeFragmentSubcomponent.Factory> = Provider<BuilderModule_BindKidsHomeFragment.KidsHomeFragmentSubcomponent.Factory> { KidsHomeFragmentSubcomponentFactory() }

        val catalogueFragmentFactory: Provider<BuilderModule_BindCatalogueFragment.CatalogueFragmentSubcomponent.Factory> = Provider<BuilderModule_BindCatalogueFragment.CatalogueFragmentSubcomponent.Factory> { CatalogueFragmentSubcomponentFactory() }

        val channelTvFragmentFactory: Provider<BuilderModule_BindChannelTvFragment.ChannelTvFragmentSubcomponent.Factory> = Provider<BuilderModule_BindChannelTvFragment.ChannelTvFragmentSubcomponent.Factory> { ChannelTvFragmentSubcomponentFactory() }

        val searchFragmentFactory: Provider<BuilderModule_BindSearchFragment.SearchFragmentSubcomponent.Factory> = Provider<BuilderModule_BindSearchFragment.SearchFragmentSubcomponent.Factory> { SearchFragmentSubcomponentFactory() }

        val watchingFragmentFactory: Provider<BuilderModule_BindWatchingFragment.WatchingFragmentSubcomponent.Factory> = Provider<BuilderModule_BindWatchingFragment.WatchingFragmentSubcomponent.Factory> { WatchingFragmentSubcomponentFactory() }

        val watchingFavoritesFragmentFactory: Provider<BuilderModule_BindWatchingFavoritesFragment.WatchingFavoritesFragmentSubcomponent.Factory> = Provider<BuilderModule_BindWatchingFavoritesFragment.WatchingFavoritesFragmentSubcomponent.Factory> { WatchingFavoritesFragmentSubcomponentFactory() }

        val watchingDownloadFragmentFactory: Provider<BuilderModule_BindWatchingDownloadFragment.WatchingDownloadFragmentSubcomponent.Factory> = Provider<BuilderModule_BindWatchingDownloadFragment.WatchingDownloadFragmentSubcomponent.Factory> { WatchingDownloadFragmentSubcomponentFactory() }

        val watchingDownloadEpisodesFragmentFactory: Provider<BuilderModule_BindWatchingDownloadEpisodesFragment.WatchingDownloadEpisodesFragmentSubcomponent.Factory> = Provider<BuilderModule_BindWatchingDownloadEpisodesFragment.WatchingDownloadEpisodesFragmentSubcomponent.Factory> { WatchingDownloadEpisodesFragmentSubcomponentFactory() }

        val watchingHistoryFragmentFactory: Provider<BuilderModule_BindWatchingHistoryFragment.WatchingHistoryFragmentSubcomponent.Factory> = Provider<BuilderModule_BindWatchingHistoryFragment.WatchingHistoryFragmentSubcomponent.Factory> { WatchingHistoryFragmentSubcomponentFactory() }

        val settingsFragmentFactory: Provider<BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> = Provider<BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> { SettingsFragmentSubcomponentFactory() }

        /**
         * Every factory Provider declared here must also get an entry in
         * dispatchingAndroidInjector. A Provider left out of that map is never reached.
         */
        val settingsProfilesFragmentFactory: Provider<BuilderModule_BindSettingsProfilesFragment.SettingsProfilesFragmentSubcomponent.Factory> = Provider<BuilderModule_BindSettingsProfilesFragment.SettingsProfilesFragmentSubcomponent.Factory> { SettingsProfilesFragmentSubcomponentFactory() }

        /**
         * Dagger's InstanceFactory returns the one instance it wraps on every get(). All workers
         * then share whatever that instance holds.
         */
        val downloadWorkerContextFactory: InstanceFactory<*>

        val downloadStateWorkerContextFactory: InstanceFactory<*>

        val notificationWorkerContextFactory: InstanceFactory<*>

        val consumeDownloadWorkerContextFactory: InstanceFactory<*>

        val syncDownloadsWorkerContextFactory: InstanceFactory<*>

        /**
         * The order matters only in that viewModelFactory is set last. Until inject returns,
         * AppDelegate has the android injector and the helper but no view model factory.
         */
        override fun inject(instance: AppDelegate) {
            instance.androidInjector = dispatchingAndroidInjector
            // get() runs once per inject call. The value is stored in the field and is not re-read
            // later.
            instance.appsFlyerHelper = appsFlyerHelper.get()
            // The expected size is 30: the 8 direct puts, 2 entries from each of the two helper
            // calls, then 18 more puts (8 + 2 + 2 + 18 = 30). It is a capacity hint only. When
            // adding or removing a view model, update it to keep it accurate.
            val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(30)
                .put(KidsBannerViewModel::class.java, kidsBannerViewModelFactory)
                .put(CatalogueCollectionsViewModel::class.java, catalogueCollectionsViewModelFactory)
                .put(CatalogueTvViewModel::class.java, catalogueTvViewModelFactory)
                .put(CatalogueVideoViewModel::class.java, catalogueVideoViewModelFactory)
                .put(CatalogueTrailersViewModel::class.java, catalogueTrailersViewModelFactory)
                .put(ContentNotFoundViewModel::class.java, contentNotFoundViewModelFactory)
                .put(GeoErrorViewModel::class.java, geoErrorViewModelFactory)
                .put(AssetWithVideoViewModel::class.java, assetWithVideoViewModelFactory)
            // Shared helpers that add the given entry and the entry for the second class
            a_2.q(builder, ChangeProfileViewModel::class.java, changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
            // GeneralBannerIndicatorViewModel and ShowcaseFeatureIndicatorViewModel have no
            // factory field in this class. Their entries come only from these two helper calls, so
            // removing a call drops that class from the map.
            a_2.p(builder, CatalogueBroadcastViewModel::class.java, catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
            // The helper calls break the put chain, so the remaining entries go on the same
            // builder variable. A new builder here would lose the first twelve entries.
            builder
                .put(ShowcaseFeatureViewModel::class.java, showcaseFeatureViewModelFactory)
                .put(ShowcaseLineEditorsViewModel::class.java, showcaseLineEditorsViewModelFactory)
                .put(ShowcaseLineBroadcastCategoryViewModel::class.java, showcaseLineBroadcastCategoryViewModelFactory)
                .put(ShowcaseLinePromoEditorsViewModel::class.java, showcaseLinePromoEditorsViewModelFactory)
                .put(ShowcaseLinePromoSubjectViewModel::class.java, showcaseLinePromoSubjectViewModelFactory)
                .put(ShowcaseLinePromoProductViewModel::class.java, showcaseLinePromoProductViewModelFactory)
                .put(ShowcaseLineGovTvViewModel::class.java, showcaseLineGovTvViewModelFactory)
                .put(ShowcaseLinePromoPlaybackViewModel::class.java, showcaseLinePromoPlaybackViewModelFactory)
                .put(ShowcaseLinePromoSeasonsViewModel::class.java, showcaseLinePromoSeasonsViewModelFactory)
                .put(ShowcaseLinePromoExternalViewModel::class.java, showcaseLinePromoExternalViewModelFactory)
                .put(ShowcaseLineGenresViewModel::class.java, showcaseLineGenresViewModelFactory)
                .put(ShowcaseLinePromoEpisodesViewModel::class.java, showcaseLinePromoEpisodesViewModelFactory)
                .put(ShowcaseLineItemEditorsViewModel::class.java, showcaseLineItemEditorsViewModelFactory)
                .put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, showcaseLineItemBroadcastCategoryViewModelFactory)
                .put(ShowcaseLineItemGovTvViewModel::class.java, showcaseLineItemGovTvViewModelFactory)
                .put(ShowcaseLineItemSeasonsViewModel::class.java, showcaseLineItemSeasonsViewModelFactory)
                .put(ShowcaseLineItemGenreViewModel::class.java, showcaseLineItemGenreViewModelFactory)
                .put(ShowcaseLineItemEpisodeViewModel::class.java, showcaseLineItemEpisodeViewModelFactory)
            // The map is fixed once built. A view model class added after this call is not seen by
            // the ViewModelFactory given to this AppDelegate.
            val map = builder.build(true)
            // Each inject call creates a fresh ViewModelFactory over a fresh map. Two AppDelegate
            // instances never share one, even though the factory values inside are the same
            // objects.
            instance.viewModelFactory = ViewModelFactory(map)
        }

        /**
         * A getter with no backing field: every read builds a new AppWorkerFactory and a new map
         * from the five InstanceFactory fields. Callers that need one instance must keep the
         * result. The five arguments are positional, so changing their order changes what the map
         * holds.
         */
        override val workerFactory: AppWorkerFactory get() = AppWorkerFactory(ImmutableMap.n(downloadWorkerContextFactory, downloadStateWorkerContextFactory, notificationWorkerContextFactory, consumeDownloadWorkerContextFactory, syncDownloadsWorkerContextFactory))

        /**
         * The suppression covers the cast in the return statement. The builder is typed to Any
         * values, so the compiler cannot check that each value is a Provider of an
         * AndroidInjector.Factory.
         */
        @Suppress("UNCHECKED_CAST")
        val dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
            get() {
                // 66 is the count of put calls below. Keep it equal to that count when entries
                // change.
                val map = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(66)
                    .put(RestoreDownloadService::class.java, restoreDownloadServiceFactory)
                    .put(MainActivity::class.java, mainActivityFactory)
                    .put(SplashFragment::class.java, splashFragmentFactory)
                    .put(GeneralFragment::class.java, generalFragmentFactory)
                    .put(KidsHomeFragment::class.java, kidsHomeFragmentFactory)
                    .put(CatalogueFragment::class.java, catalogueFragmentFactory)
                    .put(ChannelTvFragment::class.java, channelTvFragmentFactory)
                    .put(SearchFragment::class.java, searchFragmentFactory)
                    .put(WatchingFragment::class.java, watchingFragmentFactory)
                    .put(WatchingFavoritesFragment::class.java, watchingFavoritesFragmentFactory)
                    .put(WatchingDownloadFragment::class.java, watchingDownloadFragmentFactory)
                    .put(WatchingDownloadEpisodesFragment::class.java, watchingDownloadEpisodesFragmentFactory)
                    .put(WatchingHistoryFragment::class.java, watchingHistoryFragmentFactory)
                    .put(SettingsFragment::class.java, settingsFragmentFactory)
                    .put(SettingsProfilesFragment::class.java, settingsProfilesFragmentFactory)
                    .put(SettingsProfileDataFragment::class.java, settingsProfileDataFragmentFactory)
                    .put(SettingsAvatarsFragment::class.java, settingsAvatarsFragmentFactory)
                    .put(SettingsChangeProfilesFragment::class.java, settingsChangeProfilesFragmentFactory)
                    .put(NoAccountFragment::class.java, noAccountFragmentFactory)
                    .put(SettingsDownloadsFragment::class.java, settingsDownloadsFragmentFactory)
                    .put(SettingsDevicesFragment::class.java, settingsDevicesFragmentFactory)
                    .put(SettingsDeviceChangeFragment::class.java, settingsDeviceChangeFragmentFactory)
                    .put(SettingsAccountFragment::class.java, settingsAccountFragmentFactory)
                    .put(SettingsHelpFragment::class.java, settingsHelpFragmentFactory)
                    .put(SettingsLegalFragment::class.java, settingsLegalFragmentFactory)
                    .put(SettingsHelpFaqFragment::class.java, settingsHelpFaqFragmentFactory)
                    .put(SettingsHelpSupportFragment::class.java, settingsHelpSupportFragmentFactory)
                    .put(SettingsPurchasesFragment::class.java, settingsPurchasesFragmentFactory)
                    .put(SettingsPurchasesSubsFragment::class.java, settingsPurchasesSubsFragmentFactory)
                    .put(SettingsPurchasesRentFragment::class.java, settingsPurchasesRentFragmentFactory)
                    .put(SettingsPurchasesForeverFragment::class.java, settingsPurchasesForeverFragmentFactory)
                    .put(VideoInfoFragment::class.java, videoInfoFragmentFactory)
                    .put(VideoSeasonsFragment::class.java, videoSeasonsFragmentFactory)
                    .put(CollectionFragment::class.java, collectionFragmentFactory)
                    .put(OnBoardingFragment::class.java, onBoardingFragmentFactory)
                    .put(PboErrorFragment::class.java, pboErrorFragmentFactory)
                    .put(RootedDeviceFragment::class.java, rootedDeviceFragmentFactory)
                    .put(WatchingPurchasesFragment::class.java, watchingPurchasesFragmentFactory)
                    .put(PaymentSiteFragment::class.java, paymentSiteFragmentFactory)
                    .put(PaytureFormFragment::class.java, paytureFormFragmentFactory)
                    .put(ForceUpdateFragment::class.java, forceUpdateFragmentFactory)
                    .put(SettingsParentControlFragment::class.java, settingsParentControlFragmentFactory)
                    .put(SettingsPinCodeFragment::class.java, settingsPinCodeFragmentFactory)
                    .put(SettingsAccountControlFragment::class.java, settingsAccountControlFragmentFactory)
                    .put(UnitedAuthFragment::class.java, unitedAuthFragmentFactory)
                    .put(TrailersActivityFragment::class.java, trailersActivityFragmentFactory)
                    .put(PurchaseProductFragment::class.java, purchaseProductFragmentFactory)
                    .put(DebugFragment::class.java, debugFragmentFactory)
                    .put(KidsProfileCreateFragment::class.java, kidsProfileCreateFragmentFactory)
                    .put(UnavailableForKidsFragment::class.java, unavailableForKidsFragmentFactory)
                    .put(SettingsKidsFragment::class.java, settingsKidsFragmentFactory)
                    .put(ContentErrorFragment::class.java, contentErrorFragmentFactory)
                    .put(BroadcastCategoryFragment::class.java, broadcastCategoryFragmentFactory)
                    .put(PlayerActivity::class.java, playerActivityFactory)
                    .put(PlayerSettingsFragment::class.java, playerSettingsFragmentFactory)
                    .put(PlayerSettingsSubtitlesFragment::class.java, playerSettingsSubtitlesFragmentFactory)
                    .put(PlayerValvoroActivity::class.java, playerValvoroActivityFactory)
                    .put(RestorePasswordFragment::class.java, restorePasswordFragmentFactory)
                    .put(GeoErrorView::class.java, geoErrorViewFactory)
                    .put(RatingView::class.java, ratingViewFactory)
                    .put(InternetProblemView::class.java, internetProblemViewFactory)
                    .put(HboProductView::class.java, hboProductViewFactory)
                    .put(GeneralTrailersHolder::class.java, generalTrailersHolderFactory)
                    .put(FcmService::class.java, fcmServiceFactory)
                    .put(PinCodeDialogFragment::class.java, pinCodeDialogFragmentFactory)
                    .put(GeoErrorDialogFragment::class.java, geoErrorDialogFragmentFactory)
                    .build(true)
                // Empty string-keyed map: DispatchingAndroidInjector then resolves targets only
                // through the class-keyed map above. An object whose exact class has no entry
                // there gets no injection. inject on it throws IllegalArgumentException, and
                // maybeInject returns false.
                val map1 = ImmutableMap.of<String, javax.inject.Provider<AndroidInjector.Factory<*>>>()
                // Because of the unchecked cast, a wrongly typed value does not fail here. It
                // fails only when a lookup for that class tries to use it as a Provider.
                return DispatchingAndroidInjector(map as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, map1)
            }
  }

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
  class FcmServiceSubcomponentImpl(
    @JvmField val appComponentImpl: AppComponentImpl,
  ) : FlavorServiceModule_BindFcmService.FcmServiceSubcomponent {
    override fun inject(instance: FcmService) {
      // Nothing to inject.
    }
  }

  /**
   * Like the FcmService subcomponent, this keeps a binding for GeneralTrailersHolder while setting
   * no fields.
   */
  class GeneralTrailersHolderSubcomponentImpl(
    @JvmField val appComponentImpl: AppComponentImpl,
  ) : ViewHoldersModule_BindGeneralTrailersHolder.GeneralTrailersHolderSubcomponent {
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
   * The RootedDeviceViewModel factory is built once per subcomponent instance, and every inject
   * call through that instance reuses it. Only the map around it is rebuilt on each call.
   */
  class RootedDeviceFragmentSubcomponentImpl(
    val appComponentImpl: AppComponentImpl,
  ) : BuilderModule_BindRootedDeviceFragment.RootedDeviceFragmentSubcomponent {
    val rootedDeviceViewModelFactory: RootedDeviceViewModel_Factory

    /**
     * Only provider references are copied out of the parent component, so its fields must already
     * be set when this subcomponent is constructed. No analytics or resource object is created
     * here; the generated factory asks its providers when a view model is requested.
     */
    init {
      val analyticsHelper: Provider<AnalyticsHelper> = appComponentImpl.analyticsHelper
      val resourceReader: Provider<ResourceReader> = appComponentImpl.resourceReader
      rootedDeviceViewModelFactory = RootedDeviceViewModel_Factory(analyticsHelper, resourceReader)
    }

    /**
     * Each call builds a new map and a new ViewModelFactory. Only the providers taken from the
     * parent component, and this subcomponent's own factory, carry over between calls.
     */
    override fun inject(fragment: RootedDeviceFragment) {
      val appComponentImpl = this.appComponentImpl
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      // 31 is only a sizing hint for the builder. It does not cap the map, and more entries still
      // work because the builder grows. The explicit puts below account for 27 of them.
      val builder: ImmutableMap.Builder<Class<*>, Provider<*>> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      // These calls receive the builder itself, so any entries they register are also subject to
      // the duplicate-key check in buildOrThrow.
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponentImpl.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponentImpl.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponentImpl.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
      // This fragment's own view model goes last. Every entry above is the same shared set that
      // the other fragment subcomponents in this file register.
      builder.put(RootedDeviceViewModel::class.java, rootedDeviceViewModelFactory)
      // buildOrThrow throws IllegalArgumentException when a key was put twice. A view model class
      // may therefore appear only once, and registering one that is already in the shared set
      // fails when the fragment is injected, not at compile time.
      val map = builder.buildOrThrow()
      // The factory receives an ImmutableMap, so holders of the factory cannot add or remove
      // entries after injection.
      fragment.viewModelFactory = ViewModelFactory(map)
    }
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

  /**
   * This has the same shape as the rooted-device subcomponent. Only the fragment-specific view
   * model and its dependencies differ.
   */
  class PboErrorFragmentSubcomponentImpl(
    val appComponentImpl: AppComponentImpl,
  ) : BuilderModule_BindPboErrorFragment.PboErrorFragmentSubcomponent {
    val pboErrorViewModelFactory: PboErrorViewModel_Factory

    /**
     * The four providers are passed positionally and have distinct types. Reordering them against
     * the factory's parameters fails to compile instead of silently swapping dependencies.
     */
    init {
      val settingsRouter: Provider<SettingsRouter> = appComponentImpl.settingsRouter
      val resourceReader: Provider<ResourceReader> = appComponentImpl.resourceReader
      val analyticsHelper: Provider<AnalyticsHelper> = appComponentImpl.analyticsHelper
      val currentActivityHelper: Provider<CurrentActivityHelper> = appComponentImpl.currentActivityHelper
      pboErrorViewModelFactory =
          PboErrorViewModel_Factory(settingsRouter, resourceReader, analyticsHelper, currentActivityHelper)
    }

    override fun inject(fragment: PboErrorFragment) {
      val appComponentImpl = this.appComponentImpl
      // The android injector is assigned before the map is built, so it is already set if the map
      // construction below throws.
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      val builder: ImmutableMap.Builder<Class<*>, Provider<*>> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponentImpl.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponentImpl.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponentImpl.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
      // The map would reject PboErrorViewModel here if it were ever added to the shared set above.
      builder.put(PboErrorViewModel::class.java, pboErrorViewModelFactory)
      val map = builder.buildOrThrow()
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * The onboarding view model depends on the auth router, settings repository and current-activity
   * helper. All of them come from the parent component.
   */
  class OnBoardingFragmentSubcomponentImpl(
    val appComponentImpl: AppComponentImpl,
  ) : BuilderModule_BindOnboardingFragment.OnBoardingFragmentSubcomponent {
    val onBoardingViewModelFactory: OnBoardingViewModel_Factory

    /**
     * The parent component exposes the auth router as authRouterProvider. The field name differs
     * from the other providers but the type is the same kind of Provider.
     */
    init {
      val authRouter: Provider<AuthRouter> = appComponentImpl.authRouterProvider
      val settingsRepository: Provider<SettingsRepository> = appComponentImpl.settingsRepository
      val currentActivityHelper: Provider<CurrentActivityHelper> = appComponentImpl.currentActivityHelper
      onBoardingViewModelFactory = OnBoardingViewModel_Factory(authRouter, settingsRepository, currentActivityHelper)
    }

    override fun inject(fragment: OnBoardingFragment) {
      val appComponentImpl = this.appComponentImpl
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      val builder: ImmutableMap.Builder<Class<*>, Provider<*>> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponentImpl.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponentImpl.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponentImpl.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
      builder.put(OnBoardingViewModel::class.java, onBoardingViewModelFactory)
      val map = builder.buildOrThrow()
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * This is the collection fragment's subcomponent. Its own factory is built once, and the shared
   * map is rebuilt on every inject.
   */
  class CollectionFragmentSubcomponentImpl(
    val appComponentImpl: AppComponentImpl,
  ) : BuilderModule_BindCollectionFragment.CollectionFragmentSubcomponent {
    val collectionViewModelFactory: CollectionViewModel_Factory

    /**
     * The router, repository, analytics and resource providers all come from the parent component.
     * Nothing is resolved until the factory is asked for a CollectionViewModel.
     */
    init {
      val mainRouter: Provider<MainRouter> = appComponentImpl.mainRouter
      val showCasesRepository: Provider<ShowCasesRepository> = appComponentImpl.showCasesRepository
      val analyticsHelper: Provider<AnalyticsHelper> = appComponentImpl.analyticsHelper
      val resourceReader: Provider<ResourceReader> = appComponentImpl.resourceReader
      collectionViewModelFactory =
          CollectionViewModel_Factory(mainRouter, showCasesRepository, analyticsHelper, resourceReader)
    }

    override fun inject(fragment: CollectionFragment) {
      val appComponentImpl = this.appComponentImpl
      fragment.androidInjector = appComponentImpl.dispatchingAndroidInjector()
      val builder: ImmutableMap.Builder<Class<*>, Provider<*>> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponentImpl.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponentImpl.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponentImpl.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponentImpl.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponentImpl.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponentImpl.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponentImpl.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponentImpl.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponentImpl.changeProfileViewModelFactory,
          GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponentImpl.catalogueBroadcastViewModelFactory,
          ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponentImpl.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponentImpl.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java,
          appComponentImpl.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java,
          appComponentImpl.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java,
          appComponentImpl.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponentImpl.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java,
          appComponentImpl.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java,
          appComponentImpl.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java,
          appComponentImpl.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponentImpl.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java,
          appComponentImpl.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java,
          appComponentImpl.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java,
          appComponentImpl.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponentImpl.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java,
          appComponentImpl.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponentImpl.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java,
          appComponentImpl.showcaseLineItemEpisodeViewModelFactory)
      // This entry must not duplicate any class in the shared set, or buildOrThrow below fails.
      builder.put(CollectionViewModel::class.java, collectionViewModelFactory)
      val map = builder.buildOrThrow()
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }


  /**
   * Subcomponent for VideoSeasonsFragment. Its inject gives the fragment an android injector and a
   * ViewModelFactory whose map adds VideoSeasonsViewModel to the shared entries.
   */
  class VideoSeasonsFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl,

    val videoSeasonsFragment: VideoSeasonsFragment
  ) : BuilderModule_BindVideoSeasonsFragment.VideoSeasonsFragmentSubcomponent {
    /**
     * This is built once, in the constructor, so every map from createViewModelFactory on this
     * subcomponent reuses this one object. The 17 arguments are positional and must follow the
     * parameter order of the VideoSeasonsViewModel_Factory constructor. VideoInfoViewModel_Factory
     * below takes the same list in the same order.
     */
    val seasonsViewModelFactory: VideoSeasonsViewModel_Factory =
        VideoSeasonsViewModel_Factory(appComponent.mainRouter, appComponent.accountManager,
          appComponent.contentRepository, appComponent.experienceRepository,
          appComponent.favoritesRepository, appComponent.downloadHelperProvider,
          appComponent.downloadVideoRepositoryProvider, appComponent.appLauncher,
          appComponent.playBackHelper,
          appComponent.playbackChangeConsumerProvider,
          appComponent.showCasesRepository, appComponent.billingRepository, appComponent.billingManager,
          appComponent.resourceReader,
          appComponent.hboProductRefreshConsumerProvider,
          appComponent.geoErrorConsumerProvider, appComponent.analyticsHelper)

    /**
     * Each call builds a new immutable map, so two calls give two distinct ViewModelFactory
     * objects with the same content. The entries up to the helper calls and the run after them are
     * repeated in every subcomponent in this class. A class added to one list usually needs adding
     * to all of them.
     */
    fun createViewModelFactory(): ViewModelFactory {
      // 31 is only a size hint for the builder. Going past it just grows the builder, and falling
      // short leaves unused slots. There are 27 direct puts below, plus whatever the two helper
      // calls register.
      val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(31)
      // The cast is unchecked because of type erasure. Nothing here checks that a provider
      // produces an instance of the class it is keyed under, so each key must be paired with its
      // own factory.
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
      // shared helpers that also register the second view model class
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>)
      // Of the maps built in this class, only this one maps VideoSeasonsViewModel. A factory from
      // another subcomponent here cannot create it.
      builder.put(VideoSeasonsViewModel::class.java, seasonsViewModelFactory as Provider<ViewModel>)
      // buildOrThrow throws IllegalArgumentException if any class was put twice, directly or
      // through the helper calls. A duplicate key shows up when the fragment is injected, not at
      // compile time.
      val map = builder.buildOrThrow()
      return ViewModelFactory(map)
    }

    /**
     * The fragment's injector and factory are both replaced on every call, so injecting the same
     * instance twice leaves it with a fresh map.
     */
    override fun inject(instance: VideoSeasonsFragment) {
      instance.androidInjector = appComponent.dispatchingAndroidInjector()
      instance.viewModelFactory = createViewModelFactory()
    }
  }

  /**
   * Subcomponent for VideoInfoFragment. Besides the factory, it builds the three list adapters
   * from listeners exposed by the fragment's VideoInfoViewModel.
   */
  class VideoInfoFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl,

    val videoInfoFragment: VideoInfoFragment
  ) : BuilderModule_BindVideoInfoFragment.VideoInfoFragmentSubcomponent {
    /**
     * Built once per subcomponent and shared by all four maps that inject creates. The argument
     * order must match the VideoInfoViewModel_Factory constructor.
     */
    val infoViewModelFactory: VideoInfoViewModel_Factory =
        VideoInfoViewModel_Factory(appComponent.mainRouter, appComponent.accountManager, appComponent.contentRepository, appComponent.experienceRepository, appComponent.favoritesRepository, appComponent.downloadHelperProvider, appComponent.downloadVideoRepositoryProvider, appComponent.appLauncher, appComponent.playBackHelper, appComponent.playbackChangeConsumerProvider, appComponent.showCasesRepository, appComponent.billingRepository, appComponent.billingManager, appComponent.resourceReader, appComponent.hboProductRefreshConsumerProvider, appComponent.geoErrorConsumerProvider, appComponent.analyticsHelper)

    /**
     * This must run while the fragment is attached. The ViewModelProvider lookups below read the
     * fragment's ViewModelStore, which throws IllegalStateException for a detached fragment.
     */
    override fun inject(instance: VideoInfoFragment) {
      instance.androidInjector = appComponent.dispatchingAndroidInjector()
      instance.viewModelFactory = createViewModelFactory()

      // Each adapter step builds its own factory. ViewModelProvider consults a factory only when
      // the store has no VideoInfoViewModel under the default key yet. So only the first lookup
      // creates the view model, and the later ones return that same instance.
      val seasonsFactory = createViewModelFactory()
      // These two get() calls run before the view model lookup below, so they are resolved even if
      // that lookup throws.
      val repository = appComponent.downloadVideoRepositoryProvider.get()
      val manager = appComponent.accountManager.get()
      // The view model is scoped to videoInfoFragment, the fragment passed at construction, not to
      // instance. If the two differ, the adapters get listeners from a view model the injected
      // fragment does not own.
      val model = ViewModelProvider(videoInfoFragment, seasonsFactory)[VideoInfoViewModel::class.java]
      // The seasons adapter takes the video and episode listeners from the same view model
      // instance as the other adapters. Clicks in every list therefore reach one
      // VideoInfoViewModel.
      instance.seasonsAdapter =
          VideoSeasonsAdapter(model.videoClickListener, model.episodeClickListener,
          repository, manager, videoInfoFragment)

      // By this point the store already holds the VideoInfoViewModel, so this factory is not
      // invoked. The lookup just returns the existing instance.
      val additionalFactory = createViewModelFactory()
      val trailerClickListener =
          ViewModelProvider(videoInfoFragment, additionalFactory)[VideoInfoViewModel::class.java].trailerClickListener
      instance.additionalAdapter =
          VideoAdditionalAdapter(VideoAdditionalAdapter.itemComparator, trailerClickListener, 2)

      // Same shared instance again. The recommendation adapter gets its listener from the view
      // model the other two adapters use.
      val recommendationFactory = createViewModelFactory()
      instance.recommendationAdapter =
          VideoRecommendationAdapter(ViewModelProvider(videoInfoFragment,
          recommendationFactory)[VideoInfoViewModel::class.java].recommendationClickListener)
    }

    /**
     * Same shared entries as the seasons subcomponent, ending with VideoInfoViewModel. Every call
     * builds a new map around the same infoViewModelFactory.
     */
    fun createViewModelFactory(): ViewModelFactory {
      val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
      // shared helpers that also register the second view model class
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>)
      // Of the maps built in this class, only this one maps VideoInfoViewModel, so
      // ViewModelProvider lookups in inject rely on this entry.
      builder.put(VideoInfoViewModel::class.java, infoViewModelFactory as Provider<ViewModel>)
      // Throws IllegalArgumentException on a duplicate key. inject calls this method four times,
      // so a duplicate fails on the first call.
      val map = builder.buildOrThrow()
      return ViewModelFactory(map)
    }
  }

  /**
   * Subcomponent for SettingsPurchasesForeverFragment. Unlike the video screens, it builds its map
   * inline in inject, so a new map is made on every injection.
   */
  class SettingsPurchasesForeverFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindSettingsPurchasesForeverFragment.SettingsPurchasesForeverFragmentSubcomponent {
    /**
     * Built once per subcomponent. The six arguments are positional in the order of the
     * SettingsPurchasesForeverViewModel_Factory constructor. The rent and subscription factories
     * below take the same six in the same order.
     */
    val foreverViewModelFactory: SettingsPurchasesForeverViewModel_Factory =
        SettingsPurchasesForeverViewModel_Factory(appComponent.settingsRouter,
          appComponent.billingRepository, appComponent.mainRouter, appComponent.resourceReader,
          appComponent.commonRepository, appComponent.analyticsHelper)

    /**
     * The injector is set before the map is built. If buildOrThrow throws, the fragment keeps its
     * new injector but no viewModelFactory.
     */
    override fun inject(instance: SettingsPurchasesForeverFragment) {
      instance.androidInjector = appComponent.dispatchingAndroidInjector()
      // Size hint only, as in createViewModelFactory. This inline list duplicates the shared
      // entries and must be kept in step with the other subcomponents.
      val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
      // shared helpers that also register the second view model class
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>)
      // The last entry is specific to this screen. Of the maps built in this class, only this one
      // can create SettingsPurchasesForeverViewModel.
      builder.put(SettingsPurchasesForeverViewModel::class.java, foreverViewModelFactory as Provider<ViewModel>)
      // Throws IllegalArgumentException if a class was put twice, including through the helper
      // calls.
      val map = builder.buildOrThrow()
      instance.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Subcomponent for SettingsPurchasesRentFragment. Its map is built inline on each inject, like
   * the forever screen's.
   */
  class SettingsPurchasesRentFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindSettingsPurchasesRentFragment.SettingsPurchasesRentFragmentSubcomponent {
    /**
     * Built once per subcomponent. Argument order must match the
     * SettingsPurchasesRentViewModel_Factory constructor.
     */
    val rentViewModelFactory: SettingsPurchasesRentViewModel_Factory =
        SettingsPurchasesRentViewModel_Factory(appComponent.settingsRouter,
          appComponent.billingRepository, appComponent.mainRouter, appComponent.resourceReader,
          appComponent.commonRepository, appComponent.analyticsHelper)

    /**
     * If map building throws, the injector is already set but viewModelFactory is not.
     */
    override fun inject(instance: SettingsPurchasesRentFragment) {
      instance.androidInjector = appComponent.dispatchingAndroidInjector()
      val builder = ImmutableMap.builderWithExpectedSize<Class<out ViewModel>, Provider<ViewModel>>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
      // shared helpers that also register the second view model class
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>)
      // Of the maps built in this class, only this one maps SettingsPurchasesRentViewModel.
      builder.put(SettingsPurchasesRentViewModel::class.java, rentViewModelFactory as Provider<ViewModel>)
      // Throws IllegalArgumentException on a duplicate key.
      val map = builder.buildOrThrow()
      instance.viewModelFactory = ViewModelFactory(map)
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
     * This resolves every dependency through appComponent. The only provider it owns is the
     * devices view model factory.
     */
    class SettingsDevicesFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
    ) : BuilderModule_BindSettingsDevicesFragment.SettingsDevicesFragmentSubcomponent {
        /**
         * Assigned once in init and shared by every fragment this subcomponent injects.
         */
        val settingsDevicesViewModelFactory: SettingsDevicesViewModel_Factory

        /**
         * Calls no get(); it only passes the four app-wide providers to the factory, in the order
         * its constructor declares them.
         */
        init {
            val settingsRouter: Provider<SettingsRouter> = this.appComponent.settingsRouter
            val deviceRepository: Provider<DeviceRepository> =
                this.appComponent.deviceRepository
            val devicesRepositoryProvider: Provider<DevicesRepository> =
                this.appComponent.devicesRepositoryProvider
            val analyticsHelper: Provider<AnalyticsHelper> = this.appComponent.analyticsHelper
            settingsDevicesViewModelFactory = SettingsDevicesViewModel_Factory(
                settingsRouter,
                deviceRepository,
                devicesRepositoryProvider,
                analyticsHelper,
            )
        }

        override fun inject(instance: Any) {
            // The cast throws ClassCastException for anything but a SettingsDevicesFragment, since
            // the Any parameter gives no compile-time check.
            injectSettingsDevicesFragment(instance as SettingsDevicesFragment)
        }

        private fun injectSettingsDevicesFragment(
            instance: SettingsDevicesFragment,
        ): SettingsDevicesFragment {
            // Every fragment type in this file receives the same app-wide injector from
            // appComponent.
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // A new ViewModelFactory and a new map are built on every inject call, and nothing is
            // cached between fragments. The providers placed in the map are the shared ones from
            // appComponent, except the last.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Any, Provider<*>>(31).apply {
                    // Every entry up to the final put is identical in all four subcomponents and
                    // comes from appComponent. When a shared view model is added, all four lists
                    // need the same change.
                    put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
                    put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
                    put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
                    put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
                    put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
                    put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
                    put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
                    put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
                    a_2.q(this, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
                    a_2.p(this, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
                    put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
                    put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
                    put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
                    put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
                    put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
                    put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
                    put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
                    put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
                    put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
                    put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
                    put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
                    put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
                    put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
                    put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
                    put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
                    put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
                    put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
                    put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
                    // This is the only screen-specific entry. Its provider belongs to this
                    // subcomponent, is created once in init and is reused by every injection.
                    put(
                        SettingsDevicesViewModel::class.java,
                        settingsDevicesViewModelFactory,
                    )
                }.a(true),
            )
            // inject discards this return value.
            return instance
        }
    }

    /**
     * This resolves every dependency through appComponent. The only provider it owns is the
     * downloads view model factory.
     */
    class SettingsDownloadsFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
    ) : BuilderModule_BindSettingsDownloadsFragment.SettingsDownloadsFragmentSubcomponent {
        val settingsDownloadsViewModelFactory: SettingsDownloadsViewModel_Factory

        /**
         * Calls no get(); it only passes the six app-wide providers to the factory, in constructor
         * order.
         */
        init {
            val settingsRouter: Provider<SettingsRouter> = this.appComponent.settingsRouter
            val settingsRepository: Provider<SettingsRepository> =
                this.appComponent.settingsRepository
            val resourceReader: Provider<ResourceReader> = this.appComponent.resourceReader
            val dialogResolver: Provider<DialogResolver> = this.appComponent.dialogResolver
            val downloadHelperProvider: Provider<DownloadHelper> =
                this.appComponent.downloadHelperProvider
            val analyticsHelper: Provider<AnalyticsHelper> = this.appComponent.analyticsHelper
            settingsDownloadsViewModelFactory =
                SettingsDownloadsViewModel_Factory(
                    settingsRouter,
                    settingsRepository,
                    resourceReader,
                    dialogResolver,
                    downloadHelperProvider,
                    analyticsHelper,
                )
        }

        override fun inject(instance: Any) {
            // The cast throws ClassCastException for anything but a SettingsDownloadsFragment.
            injectSettingsDownloadsFragment(instance as SettingsDownloadsFragment)
        }

        private fun injectSettingsDownloadsFragment(
            instance: SettingsDownloadsFragment,
        ): SettingsDownloadsFragment {
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // Built fresh on each injection, with the same shared entries as the other screens
            // plus the downloads factory at the end.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Any, Provider<*>>(31).apply {
                    put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
                    put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
                    put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
                    put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
                    put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
                    put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
                    put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
                    put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
                    a_2.q(this, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
                    a_2.p(this, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
                    put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
                    put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
                    put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
                    put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
                    put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
                    put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
                    put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
                    put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
                    put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
                    put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
                    put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
                    put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
                    put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
                    put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
                    put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
                    put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
                    put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
                    put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
                    // This is the only entry that comes from this subcomponent rather than
                    // appComponent.
                    put(
                        SettingsDownloadsViewModel::class.java,
                        settingsDownloadsViewModelFactory,
                    )
                }.a(true),
            )
            return instance
        }
    }

    /**
     * This resolves every dependency through appComponent. The only provider it owns is the
     * no-account view model factory.
     */
    class NoAccountFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
    ) : BuilderModule_BindNoAccountFragment.NoAccountFragmentSubcomponent {
        val noAccountViewModelFactory: NoAccountViewModel_Factory

        /**
         * Calls no get(); it only passes the five app-wide providers to the factory, in
         * constructor order. This screen needs both the auth router and the main router.
         */
        init {
            val authRouterProvider: Provider<AuthRouter> = this.appComponent.authRouterProvider
            val commonRepository: Provider<CommonRepository> = this.appComponent.commonRepository
            val mainRouter: Provider<MainRouter> = this.appComponent.mainRouter
            val analyticsHelper: Provider<AnalyticsHelper> = this.appComponent.analyticsHelper
            val resourceReader: Provider<ResourceReader> = this.appComponent.resourceReader
            noAccountViewModelFactory =
                NoAccountViewModel_Factory(
                    authRouterProvider,
                    commonRepository,
                    mainRouter,
                    analyticsHelper,
                    resourceReader,
                )
        }

        override fun inject(instance: Any) {
            // The cast throws ClassCastException for anything but a NoAccountFragment.
            injectNoAccountFragment(instance as NoAccountFragment)
        }

        private fun injectNoAccountFragment(instance: NoAccountFragment): NoAccountFragment {
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // Built fresh on each injection, with the same shared entries as the other screens
            // plus the no-account factory at the end.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Any, Provider<*>>(31).apply {
                    put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
                    put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
                    put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
                    put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
                    put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
                    put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
                    put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
                    put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
                    a_2.q(this, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
                    a_2.p(this, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
                    put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
                    put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
                    put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
                    put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
                    put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
                    put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
                    put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
                    put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
                    put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
                    put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
                    put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
                    put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
                    put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
                    put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
                    put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
                    put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
                    put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
                    put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
                    // This is the only entry that comes from this subcomponent rather than
                    // appComponent.
                    put(
                        NoAccountViewModel::class.java,
                        noAccountViewModelFactory,
                    )
                }.a(true),
            )
            return instance
        }
    }

    /**
     * This resolves every dependency through appComponent. The only provider it owns is the
     * change-profiles view model factory.
     */
    class SettingsChangeProfilesFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
    ) : BuilderModule_BindSettingsChangeProfilesFragment.SettingsChangeProfilesFragmentSubcomponent {
        val settingsChangeProfilesViewModelFactory: SettingsChangeProfilesViewModel_Factory

        /**
         * Calls no get(); it only passes the three app-wide providers to the factory, in
         * constructor order.
         */
        init {
            val accountManager: Provider<AccountManager> = this.appComponent.accountManager
            val settingsRouter: Provider<SettingsRouter> = this.appComponent.settingsRouter
            val analyticsHelper: Provider<AnalyticsHelper> = this.appComponent.analyticsHelper
            settingsChangeProfilesViewModelFactory = SettingsChangeProfilesViewModel_Factory(
                accountManager,
                settingsRouter,
                analyticsHelper,
            )
        }

        override fun inject(instance: Any) {
            // The cast throws ClassCastException for anything but a
            // SettingsChangeProfilesFragment.
            injectSettingsChangeProfilesFragment(instance as SettingsChangeProfilesFragment)
        }

        private fun injectSettingsChangeProfilesFragment(
            instance: SettingsChangeProfilesFragment,
        ): SettingsChangeProfilesFragment {
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // Built fresh on each injection, with the same shared entries as the other screens
            // plus the change-profiles factory at the end.
            instance.viewModelFactory = ViewModelFactory(
                ImmutableMap.builderWithExpectedSize<Any, Provider<*>>(31).apply {
                    put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
                    put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
                    put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
                    put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
                    put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
                    put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
                    put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
                    put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
                    a_2.q(this, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
                    a_2.p(this, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
                    put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
                    put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
                    put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
                    put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
                    put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
                    put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
                    put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
                    put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
                    put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
                    put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
                    put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
                    put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
                    put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
                    put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
                    put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
                    put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
                    put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
                    put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
                    // This is the only entry that comes from this subcomponent rather than
                    // appComponent.
                    put(
                        SettingsChangeProfilesViewModel::class.java,
                        settingsChangeProfilesViewModelFactory,
                    )
                }.a(true),
            )
            return instance
        }
    }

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
     * Injector for a SettingsFragment. Unlike the two watching subcomponents, it receives its
     * dependencies through lateinit properties instead of a constructor, and it builds no adapter.
     */
    class SettingsFragmentSubcomponentImpl : BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent {
        lateinit var appComponent: AppComponentImpl

        lateinit var settingsViewModelFactory: SettingsViewModel_Factory

        /**
         * appComponent and settingsViewModelFactory are lateinit and must both be assigned before
         * this runs. Otherwise the first read throws UninitializedPropertyAccessException.
         */
        override fun inject(instance: SettingsFragment) {
            // Gives the fragment the app component's dispatching injector, which dagger.android
            // uses to inject fragments attached beneath this one.
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // View model class -> provider map handed to the fragment's ViewModelFactory
            val builder: ImmutableMap.Builder<Class<out ViewModel>, Provider<ViewModel>> =
                ImmutableMap.builderWithExpectedSize(31)
            // The 31 passed to builderWithExpectedSize is the 30 entries shared by every fragment
            // in this file plus SettingsViewModel. It only presizes the builder, so a wrong count
            // costs a resize, not an error. Each cast is unchecked: nothing ties a key class to
            // the factory beside it, so every pairing must be kept correct by hand.
            builder.put(
                KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>
            )
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
            builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
            builder.put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory as Provider<ViewModel>)
            // GeneralBannerIndicatorViewModel_Factory.create() and the
            // ShowcaseFeatureIndicatorViewModel factory below take no arguments, so those two
            // models draw nothing from appComponent. Unlike the other entries, which reuse
            // factories held by appComponent, these get a new factory object on each inject.
            builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
            builder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>
            )
            // Only this fragment's map carries SettingsViewModel. The other maps in this file have
            // no entry for it, and this one has none for the watching view models.
            builder.put(
                SettingsViewModel::class.java,
                settingsViewModelFactory as Provider<ViewModel>
            )
            // Guava's build() throws IllegalArgumentException if the same class was put twice, so
            // each view model may appear only once. The map is rebuilt on every inject call, so
            // each injection gets a new ViewModelFactory.
            val map = builder.build()
            instance.viewModelFactory = ViewModelFactory(map)
        }
    }

    /**
     * Injector for a WatchingHistoryFragment. Everything except the per-inject map is built once
     * in the constructor, so repeated inject calls share the same view model factory and adapter.
     */
    class WatchingHistoryFragmentSubcomponentImpl :
        BuilderModule_BindWatchingHistoryFragment.WatchingHistoryFragmentSubcomponent {
        val appComponent: AppComponentImpl

        val watchingHistoryViewModelFactory: WatchingHistoryViewModel_Factory

        val viewModelFactoryFactory: ViewModelFactory_Factory

        val historyAdapterProvider: Provider<HistoryAdapter>

        /**
         * The adapter is built for the fragment passed here, not for the instance later given to
         * inject. This subcomponent is therefore meant for that one fragment.
         */
        constructor(
            appComponent: AppComponentImpl,
            watchingHistoryFragment: WatchingHistoryFragment?
        ) {
            this.appComponent = appComponent
            // Each argument is a provider, not a value, so every repository or helper is fetched
            // when a WatchingHistoryViewModel is created, not at construction. The arguments are
            // positional and must follow the parameter order of create.
            watchingHistoryViewModelFactory = WatchingHistoryViewModel_Factory.create(
                appComponent.showCasesRepositoryProvider,
                appComponent.experienceRepositoryProvider,
                appComponent.playBackHelperProvider,
                appComponent.contentRepositoryProvider,
                appComponent.mainRouterProvider,
                appComponent.resourceReaderProvider,
                appComponent.playbackChangeConsumerProvider,
                appComponent.geoErrorConsumerProvider,
                appComponent.analyticsHelperProvider,
                appComponent.dialogResolverProvider
            )
            // Holds the same 31 entries as the map built in inject, but as a provider graph
            // captured once here. The adapter gets its ViewModelFactory through this provider, not
            // from the instance assigned in inject. If an entry is added to one list and not the
            // other, the fragment and its adapter resolve different sets of view models. The count
            // of 31 is the 30 shared entries plus WatchingHistoryViewModel.
            viewModelFactoryFactory = ViewModelFactory_Factory.create(
                MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(31)
                    .put(
                        KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueCollectionsViewModel::class.java,
                        appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueTvViewModel::class.java,
                        appComponent.catalogueTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueVideoViewModel::class.java,
                        appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueTrailersViewModel::class.java,
                        appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ContentNotFoundViewModel::class.java,
                        appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>
                    )
                    .put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
                    .put(
                        AssetWithVideoViewModel::class.java,
                        appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ChangeProfileViewModel::class.java,
                        appComponent.changeProfileViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        GeneralBannerIndicatorViewModel::class.java,
                        GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>
                    )
                    .put(
                        CatalogueBroadcastViewModel::class.java,
                        appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseFeatureIndicatorViewModel::class.java,
                        ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseFeatureViewModel::class.java,
                        appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineEditorsViewModel::class.java,
                        appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineBroadcastCategoryViewModel::class.java,
                        appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoEditorsViewModel::class.java,
                        appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoSubjectViewModel::class.java,
                        appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoProductViewModel::class.java,
                        appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineGovTvViewModel::class.java,
                        appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoPlaybackViewModel::class.java,
                        appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoSeasonsViewModel::class.java,
                        appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoExternalViewModel::class.java,
                        appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineGenresViewModel::class.java,
                        appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoEpisodesViewModel::class.java,
                        appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemEditorsViewModel::class.java,
                        appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                        appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemGovTvViewModel::class.java,
                        appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemSeasonsViewModel::class.java,
                        appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemGenreViewModel::class.java,
                        appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemEpisodeViewModel::class.java,
                        appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        WatchingHistoryViewModel::class.java,
                        watchingHistoryViewModelFactory as Provider<ViewModel>
                    )
                    .build()
            )
            // DoubleCheck memoizes the adapter. Every get() on this subcomponent returns the same
            // HistoryAdapter, including on repeated inject calls, and the first call creates it
            // under a lock. This must come after viewModelFactoryFactory is assigned, because the
            // adapter factory is built from it; Kotlin rejects reading a val in the constructor
            // before it is assigned.
            historyAdapterProvider = DoubleCheck.provider(
                WatchingHistoryFragmentModule_Companion_ProvideWatchingHistoryAdapterFactory.create(
                    viewModelFactoryFactory, InstanceFactory.create(watchingHistoryFragment)
                )
            )
        }

        override fun inject(instance: WatchingHistoryFragment) {
            // As in the settings subcomponent, this hands over the app-wide dispatching injector
            // for fragments attached beneath this one.
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // View model class -> provider map handed to the fragment's ViewModelFactory
            val builder: ImmutableMap.Builder<Class<out ViewModel>, Provider<ViewModel>> =
                ImmutableMap.builderWithExpectedSize(31)
            builder.put(
                KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>
            )
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
            builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
            builder.put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory as Provider<ViewModel>)
            builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
            builder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>
            )
            // The one entry not shared with the other subcomponents. Its factory is made once in
            // the constructor, so all injections through this subcomponent use the same one.
            builder.put(
                WatchingHistoryViewModel::class.java,
                watchingHistoryViewModelFactory as Provider<ViewModel>
            )
            // Same rule as in the settings subcomponent: a duplicate key makes build() throw, and
            // a fresh map and ViewModelFactory are made per inject.
            val map = builder.build()
            instance.viewModelFactory = ViewModelFactory(map)
            // This returns the same adapter on every inject of this subcomponent because its
            // provider is DoubleCheck-wrapped. It does not use the instance.viewModelFactory
            // assigned just above.
            instance.adapter = historyAdapterProvider.get()
        }
    }

    /**
     * Injector for a WatchingDownloadEpisodesFragment, built the same way as the history
     * subcomponent: its factories and adapter are fixed in the constructor, and only the map is
     * rebuilt on each inject.
     */
    class WatchingDownloadEpisodesFragmentSubcomponentImpl :
        BuilderModule_BindWatchingDownloadEpisodesFragment.WatchingDownloadEpisodesFragmentSubcomponent {
        val appComponent: AppComponentImpl

        val watchingDownloadEpisodesViewModelFactory: WatchingDownloadEpisodesViewModel_Factory

        val viewModelFactoryFactory: ViewModelFactory_Factory

        val downloadAdapterProvider: Provider<DownloadAdapter>

        /**
         * As in the history subcomponent, the adapter is bound to the fragment passed here, even
         * if inject is later handed another instance.
         */
        constructor(
            appComponent: AppComponentImpl,
            watchingDownloadEpisodesFragment: WatchingDownloadEpisodesFragment?
        ) {
            this.appComponent = appComponent
            // Each argument is a provider, so each dependency is fetched when a
            // WatchingDownloadEpisodesViewModel is created. The arguments are positional and must
            // match the order of create.
            watchingDownloadEpisodesViewModelFactory = WatchingDownloadEpisodesViewModel_Factory.create(
                appComponent.downloadRepositoryProvider,
                appComponent.downloadVideoRepositoryProvider,
                appComponent.mainRouterProvider,
                appComponent.dialogResolverProvider,
                appComponent.resourceReaderProvider,
                appComponent.downloadHelperProvider,
                appComponent.playBackHelperProvider,
                appComponent.refreshDownloadsConsumerProvider,
                appComponent.analyticsHelperProvider
            )
            // Must list the same entries as the map in inject, because the download adapter
            // resolves view models through this provider rather than through
            // instance.viewModelFactory. The count of 31 is the 30 shared entries plus
            // WatchingDownloadEpisodesViewModel.
            viewModelFactoryFactory = ViewModelFactory_Factory.create(
                MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(31)
                    .put(
                        KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueCollectionsViewModel::class.java,
                        appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueTvViewModel::class.java,
                        appComponent.catalogueTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueVideoViewModel::class.java,
                        appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        CatalogueTrailersViewModel::class.java,
                        appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ContentNotFoundViewModel::class.java,
                        appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>
                    )
                    .put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
                    .put(
                        AssetWithVideoViewModel::class.java,
                        appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ChangeProfileViewModel::class.java,
                        appComponent.changeProfileViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        GeneralBannerIndicatorViewModel::class.java,
                        GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>
                    )
                    .put(
                        CatalogueBroadcastViewModel::class.java,
                        appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseFeatureIndicatorViewModel::class.java,
                        ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseFeatureViewModel::class.java,
                        appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineEditorsViewModel::class.java,
                        appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineBroadcastCategoryViewModel::class.java,
                        appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoEditorsViewModel::class.java,
                        appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoSubjectViewModel::class.java,
                        appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoProductViewModel::class.java,
                        appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineGovTvViewModel::class.java,
                        appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoPlaybackViewModel::class.java,
                        appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoSeasonsViewModel::class.java,
                        appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoExternalViewModel::class.java,
                        appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineGenresViewModel::class.java,
                        appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLinePromoEpisodesViewModel::class.java,
                        appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemEditorsViewModel::class.java,
                        appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                        appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemGovTvViewModel::class.java,
                        appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemSeasonsViewModel::class.java,
                        appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemGenreViewModel::class.java,
                        appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        ShowcaseLineItemEpisodeViewModel::class.java,
                        appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>
                    )
                    .put(
                        WatchingDownloadEpisodesViewModel::class.java,
                        watchingDownloadEpisodesViewModelFactory as Provider<ViewModel>
                    )
                    .build()
            )
            // Same pattern as the history adapter. It is memoized per subcomponent and built from
            // viewModelFactoryFactory and the constructor's fragment, so it must stay after both
            // of those are assigned.
            downloadAdapterProvider = DoubleCheck.provider(
                WatchingDownloadEpisodesFragmentModule_Companion_ProvideWatchingDownloadAdapterFactory.create(
                    viewModelFactoryFactory, InstanceFactory.create(watchingDownloadEpisodesFragment)
                )
            )
        }

        override fun inject(instance: WatchingDownloadEpisodesFragment) {
            // Hands over the app-wide dispatching injector so fragments attached beneath this one
            // can be injected.
            instance.androidInjector = appComponent.dispatchingAndroidInjector()
            // View model class -> provider map handed to the fragment's ViewModelFactory
            val builder: ImmutableMap.Builder<Class<out ViewModel>, Provider<ViewModel>> =
                ImmutableMap.builderWithExpectedSize(31)
            builder.put(
                KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>
            )
            builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
            builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
            builder.put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory as Provider<ViewModel>)
            builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
            builder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>
            )
            builder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>
            )
            builder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>
            )
            // The only entry specific to this subcomponent. It uses the factory created once in
            // the constructor.
            builder.put(
                WatchingDownloadEpisodesViewModel::class.java,
                watchingDownloadEpisodesViewModelFactory as Provider<ViewModel>
            )
            // A duplicate key makes build() throw. A fresh map and ViewModelFactory are made on
            // each inject call.
            val map = builder.build()
            instance.viewModelFactory = ViewModelFactory(map)
            // This returns the single memoized DownloadAdapter, built from viewModelFactoryFactory
            // rather than from the instance.viewModelFactory set just above.
            instance.adapter = downloadAdapterProvider.get()
        }
    }

    /**
     * Wires the downloads screen. It pairs the 30 shared view model factories with
     * WatchingDownloadViewModel, and keeps one DownloadAdapter per fragment instance.
     */
    class WatchingDownloadFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
        watchingFragment: WatchingDownloadFragment
    ) :
        BuilderModule_BindWatchingDownloadFragment.WatchingDownloadFragmentSubcomponent {

        /**
         * Kept as a property because both the init map and the injectFragment map must register
         * this same factory.
         */
        val watchingDownloadViewModelFactory: WatchingDownloadViewModel_Factory

        val viewModelFactoryProvider: ViewModelFactory_Factory

        val downloadAdapterProvider: Provider<DownloadAdapter>

        init {
            // These providers are read once from the app component. The view model factory keeps
            // these references and does not look them up again.
            val accountManagerProvider = appComponent.accountManager
            val downloadRepositoryProvider = appComponent.downloadRepository
            val downloadVideoRepositoryProvider = appComponent.downloadVideoRepositoryProvider
            val mainRouterProvider = appComponent.mainRouter
            val dialogResolverProvider = appComponent.dialogResolver
            val resourceReaderProvider = appComponent.resourceReader
            val downloadHelperProvider = appComponent.downloadHelperProvider
            val playbackHelperProvider = appComponent.playBackHelper
            val geoErrorConsumerProvider = appComponent.geoErrorConsumerProvider
            val refreshDownloadsConsumerProvider = appComponent.refreshDownloadsConsumerProvider
            val analyticsHelperProvider = appComponent.analyticsHelper

            // The eleven providers are positional and must follow the
            // WatchingDownloadViewModel_Factory constructor's parameter order.
            watchingDownloadViewModelFactory = WatchingDownloadViewModel_Factory(
                accountManagerProvider,
                downloadRepositoryProvider,
                downloadVideoRepositoryProvider,
                mainRouterProvider,
                dialogResolverProvider,
                resourceReaderProvider,
                downloadHelperProvider,
                playbackHelperProvider,
                geoErrorConsumerProvider,
                refreshDownloadsConsumerProvider,
                analyticsHelperProvider
            )

            // The 31 is a size hint: 30 shared view models plus WatchingDownloadViewModel. Keep it
            // in step with the injectFragment map.
            val mapProviderFactoryBuilder: MapProviderFactory.Builder<Class<*>?, Any> =
                MapProviderFactory.builder(31)
            mapProviderFactoryBuilder.put(
                KidsBannerViewModel::class.java,
                appComponent.kidsBannerViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTvViewModel::class.java,
                appComponent.catalogueTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                GeoErrorViewModel::class.java,
                appComponent.geoErrorViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                GeneralBannerIndicatorViewModel::class.java,
                GeneralBannerIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            // The only screen-specific entry. It reuses the stored factory so that injectFragment
            // registers the same one.
            mapProviderFactoryBuilder.put(
                WatchingDownloadViewModel::class.java,
                watchingDownloadViewModelFactory
            )

            val viewModelFactoryFactory = ViewModelFactory_Factory(
                mapProviderFactoryBuilder.build()
            )

            // Must be assigned before the adapter factory below is built, because that factory
            // reads this property.
            this.viewModelFactoryProvider = viewModelFactoryFactory

            // Ties this subcomponent to a single fragment instance. The adapter built from it
            // belongs to that fragment only.
            val watchingFragmentFactory = InstanceFactory.create(watchingFragment)

            val downloadAdapterFactory =
                WatchingDownloadFragmentModule_Companion_ProvideWatchingDownloadAdapterFactory(
                    viewModelFactoryProvider,
                    watchingFragmentFactory
                )

            // DoubleCheck memoizes the provider, so each get() on this subcomponent returns the
            // same DownloadAdapter.
            this.downloadAdapterProvider =
                DoubleCheck.provider(downloadAdapterFactory)
        }

        override fun injectFragment(instance: Any) {
            // Throws ClassCastException if anything other than a WatchingDownloadFragment is
            // passed in.
            val fragment = instance as WatchingDownloadFragment
            fragment.androidInjector = appComponent.dispatchingAndroidInjector()

            // This map is rebuilt on every call and is separate from the init map that feeds the
            // adapter. Both must list the same 31 keys.
            val immutableMapBuilder: ImmutableMap.Builder<Class<*>?, Provider<*>> =
                ImmutableMap.builderWithExpectedSize(31)
            immutableMapBuilder.put(
                KidsBannerViewModel::class.java,
                appComponent.kidsBannerViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueTvViewModel::class.java,
                appComponent.catalogueTvViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            immutableMapBuilder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            immutableMapBuilder.put(
                GeoErrorViewModel::class.java,
                appComponent.geoErrorViewModelFactory
            )
            immutableMapBuilder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            immutableMapBuilder.put(
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory
            )
            immutableMapBuilder.put(
                GeneralBannerIndicatorViewModel::class.java,
                GeneralBannerIndicatorViewModel_Factory.create()
            )
            immutableMapBuilder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create()
            )
            immutableMapBuilder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            immutableMapBuilder.put(
                WatchingDownloadViewModel::class.java,
                watchingDownloadViewModelFactory
            )
            // buildOrThrow throws IllegalArgumentException on a duplicated class key, so such a
            // mistake shows up when the fragment is injected.
            val viewModelFactory = ViewModelFactory(
                immutableMapBuilder.buildOrThrow()
            )

            fragment.viewModelFactory = viewModelFactory
            // Returns the memoized adapter, built with the fragment captured in init.
            fragment.adapter = downloadAdapterProvider.get()
        }
    }


    /**
     * Wires the favorites screen. It pairs the 30 shared view model factories with
     * WatchingFavoritesViewModel, and keeps one FavoritesAdapter per fragment instance.
     */
    class WatchingFavoritesFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
        watchingFragment: WatchingFavoritesFragment
    ) :
        BuilderModule_BindWatchingFavoritesFragment.WatchingFavoritesFragmentSubcomponent {

        /**
         * Kept as a property because both the init map and the injectFragment map must register
         * this same factory.
         */
        val watchingFavoritesViewModelFactory
                : WatchingFavoritesViewModel_Factory

        /**
         * Consumed by the adapter factory. The fragment itself receives a ViewModelFactory that
         * injectFragment builds separately.
         */
        val viewModelFactoryProvider: ViewModelFactory_Factory

        /**
         * Wrapped in DoubleCheck, so it yields one adapter for the lifetime of this subcomponent.
         */
        val favoritesAdapterProvider: Provider<FavoritesAdapter>

        init {

            val showCasesRepositoryProvider = appComponent.showCasesRepository
            val favoritesRepositoryProvider = appComponent.favoritesRepository
            val mainRouterProvider = appComponent.mainRouter
            val geoErrorConsumerProvider = appComponent.geoErrorConsumerProvider
            val analyticsHelperProvider = appComponent.analyticsHelper

            // Arguments are positional and must follow the parameter order of the
            // WatchingFavoritesViewModel_Factory constructor.
            this.watchingFavoritesViewModelFactory = WatchingFavoritesViewModel_Factory(
                showCasesRepositoryProvider,
                favoritesRepositoryProvider,
                mainRouterProvider,
                geoErrorConsumerProvider,
                analyticsHelperProvider
            )

            // The 31 passed here is a size hint: 30 view models shared with the other watching
            // screens, plus this screen's own WatchingFavoritesViewModel. Adding or removing an
            // entry should change this number and the one in injectFragment together.
            val mapProviderFactoryBuilder: MapProviderFactory.Builder<Class<*>?, Any> =
                MapProviderFactory.builder(31)
            mapProviderFactoryBuilder.put(
                KidsBannerViewModel::class.java,
                appComponent.kidsBannerViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTvViewModel::class.java,
                appComponent.catalogueTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                GeoErrorViewModel::class.java,
                appComponent.geoErrorViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory
            )
            // This factory is built with no arguments, so it is created here rather than taken
            // from the app component. The same holds for ShowcaseFeatureIndicatorViewModel below.
            mapProviderFactoryBuilder.put(
                GeneralBannerIndicatorViewModel::class.java,
                GeneralBannerIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            // This is the only entry specific to this screen. It reuses the factory held in the
            // property, so injectFragment can put the very same factory under the same key.
            mapProviderFactoryBuilder.put(
                WatchingFavoritesViewModel::class.java,
                watchingFavoritesViewModelFactory
            )

            var mapProviderFactory = ViewModelFactory_Factory(
                mapProviderFactoryBuilder.build()
            )

            // Must be assigned before the adapter factory below is built, because that factory
            // reads this property.
            this.viewModelFactoryProvider = mapProviderFactory

            // Ties this subcomponent to a single fragment instance. The adapter built from it
            // belongs to that fragment only.
            val watchingFragmentFactory = InstanceFactory.create(watchingFragment)

            val watchingFavoritesAdapterProvider =
                WatchingFavoritesFragmentModule_Companion_ProvideWatchingFavoritesAdapterFactory(
                    viewModelFactoryProvider,
                    watchingFragmentFactory
                )

            // DoubleCheck memoizes the provider, so every get() on this subcomponent returns the
            // same FavoritesAdapter, created on the first call.
            this.favoritesAdapterProvider = DoubleCheck.provider(watchingFavoritesAdapterProvider)
        }

        override fun injectFragment(instance: Any) {
            // Throws ClassCastException if anything other than a WatchingFavoritesFragment is
            // passed in.
            val fragment = instance as WatchingFavoritesFragment
            // Hands the fragment the app component's dispatching injector, not one scoped to this
            // subcomponent.
            fragment.androidInjector = appComponent.dispatchingAndroidInjector()

            // This map is rebuilt on every call and is separate from the one built in init for the
            // adapter. Both must hold the same 31 keys, or the fragment and its adapter resolve
            // different sets of view model classes.
            val immutableMapBuilder: ImmutableMap.Builder<Class<*>?, Provider<*>> =
                ImmutableMap.builderWithExpectedSize(31)
            immutableMapBuilder.put(
                KidsBannerViewModel::class.java,
                appComponent.kidsBannerViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueTvViewModel::class.java,
                appComponent.catalogueTvViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            immutableMapBuilder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            immutableMapBuilder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            immutableMapBuilder.put(
                GeoErrorViewModel::class.java,
                appComponent.geoErrorViewModelFactory
            )
            immutableMapBuilder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            immutableMapBuilder.put(
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory
            )
            immutableMapBuilder.put(
                GeneralBannerIndicatorViewModel::class.java,
                GeneralBannerIndicatorViewModel_Factory.create()
            )
            immutableMapBuilder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create()
            )
            immutableMapBuilder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            immutableMapBuilder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            immutableMapBuilder.put(
                WatchingFavoritesViewModel::class.java,
                watchingFavoritesViewModelFactory
            )
            // buildOrThrow throws IllegalArgumentException if any class key was put twice, so a
            // duplicated entry shows up here, when the fragment is injected.
            val viewModelFactory = ViewModelFactory(
                immutableMapBuilder.buildOrThrow()
            )

            fragment.viewModelFactory = viewModelFactory
            // Returns the memoized adapter. The first call creates it from the fragment captured
            // in init, which is the same object being injected here.
            fragment.adapter = favoritesAdapterProvider.get()
        }
    }

    /**
     * Wires the main watching screen. It pairs the 30 shared view model factories with
     * WatchingViewModel, and keeps one WatchingFragmentAdapter per fragment instance.
     */
    class WatchingFragmentSubcomponentImpl(
        val appComponent: AppComponentImpl,
        watchingFragment: WatchingFragment
    ) : BuilderModule_BindWatchingFragment.WatchingFragmentSubcomponent {

        val watchingViewModelFactory: WatchingViewModel_Factory

        val watchingFragmentFactory: InstanceFactory<WatchingFragment>

        val watchingFragmentAdapterProvider: Provider<WatchingFragmentAdapter>

        init {

            val analyticsHelperProvider = appComponent.analyticsHelper
            val accountManagerProvider = appComponent.accountManager

            // Only the analytics helper and the account manager are passed, in that order,
            // matching the WatchingViewModel_Factory constructor.
            watchingViewModelFactory = WatchingViewModel_Factory(
                analyticsHelperProvider,
                accountManagerProvider
            )

            // Stored as a property, unlike in the other two subcomponents, so the fragment binding
            // stays reachable after init.
            watchingFragmentFactory = InstanceFactory.create(watchingFragment)

            // The 31 is a size hint: 30 shared view models plus WatchingViewModel. It should
            // change whenever an entry is added or removed.
            val mapProviderFactoryBuilder: MapProviderFactory.Builder<Class<*>?, Any> =
                MapProviderFactory.builder(31)
            mapProviderFactoryBuilder.put(
                KidsBannerViewModel::class.java,
                appComponent.kidsBannerViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueCollectionsViewModel::class.java,
                appComponent.catalogueCollectionsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTvViewModel::class.java,
                appComponent.catalogueTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueVideoViewModel::class.java,
                appComponent.catalogueVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                CatalogueTrailersViewModel::class.java,
                appComponent.catalogueTrailersViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ContentNotFoundViewModel::class.java,
                appComponent.contentNotFoundViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                GeoErrorViewModel::class.java,
                appComponent.geoErrorViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                AssetWithVideoViewModel::class.java,
                appComponent.assetWithVideoViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ChangeProfileViewModel::class.java,
                appComponent.changeProfileViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                GeneralBannerIndicatorViewModel::class.java,
                GeneralBannerIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                CatalogueBroadcastViewModel::class.java,
                appComponent.catalogueBroadcastViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureIndicatorViewModel::class.java,
                ShowcaseFeatureIndicatorViewModel_Factory.create()
            )
            mapProviderFactoryBuilder.put(
                ShowcaseFeatureViewModel::class.java,
                appComponent.showcaseFeatureViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineEditorsViewModel::class.java,
                appComponent.showcaseLineEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEditorsViewModel::class.java,
                appComponent.showcaseLinePromoEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSubjectViewModel::class.java,
                appComponent.showcaseLinePromoSubjectViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoProductViewModel::class.java,
                appComponent.showcaseLinePromoProductViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGovTvViewModel::class.java,
                appComponent.showcaseLineGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoPlaybackViewModel::class.java,
                appComponent.showcaseLinePromoPlaybackViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoSeasonsViewModel::class.java,
                appComponent.showcaseLinePromoSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoExternalViewModel::class.java,
                appComponent.showcaseLinePromoExternalViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineGenresViewModel::class.java,
                appComponent.showcaseLineGenresViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLinePromoEpisodesViewModel::class.java,
                appComponent.showcaseLinePromoEpisodesViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEditorsViewModel::class.java,
                appComponent.showcaseLineItemEditorsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemBroadcastCategoryViewModel::class.java,
                appComponent.showcaseLineItemBroadcastCategoryViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGovTvViewModel::class.java,
                appComponent.showcaseLineItemGovTvViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemSeasonsViewModel::class.java,
                appComponent.showcaseLineItemSeasonsViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemGenreViewModel::class.java,
                appComponent.showcaseLineItemGenreViewModelFactory
            )
            mapProviderFactoryBuilder.put(
                ShowcaseLineItemEpisodeViewModel::class.java,
                appComponent.showcaseLineItemEpisodeViewModelFactory
            )
            // The only screen-specific entry. Every other key matches the favorites and download
            // maps.
            mapProviderFactoryBuilder.put(
                WatchingViewModel::class.java,
                watchingViewModelFactory
            )

            var mapProviderFactory = ViewModelFactory_Factory(
                mapProviderFactoryBuilder.build()
            )

            // Local here, unlike the other two subcomponents. It is only reachable through the
            // adapter factory built below.
            val viewModelFactoryProvider = mapProviderFactory

            val contextProvider = appComponent.context

            // The argument order differs from the favorites and download adapters: context first,
            // then the fragment, then the view model factory.
            val watchingFragmentAdapterProvider =
                WatchingFragmentModule_Companion_ProvideWatchingFragmentsAdapterFactory(
                    contextProvider,
                    watchingFragmentFactory,
                    viewModelFactoryProvider
                )

            // Memoized, so repeated get() calls on this subcomponent return one
            // WatchingFragmentAdapter.
            this.watchingFragmentAdapterProvider =
                DoubleCheck.provider(watchingFragmentAdapterProvider)
        }
    }

  /**
   * Builds its SearchViewModel factory once, when the subcomponent is created. It is then reused
   * by every SearchFragment this subcomponent injects.
   */
  class SearchFragmentSubcomponentImpl(val appComponent: AppComponentImpl) : BuilderModule_BindSearchFragment.SearchFragmentSubcomponent {
    val searchViewModelFactory: SearchViewModel_Factory

    /**
     * Only providers are read from appComponent here. None of them has get() called in this block,
     * so no repository, router or helper is obtained while the subcomponent is constructed.
     */
    init {
      val showCasesRepositoryProvider: Provider<ShowCasesRepository> = appComponent.showCasesRepositoryProvider
      val mainRouterProvider: Provider<MainRouter> = appComponent.mainRouterProvider
      val searchRepositoryProvider: Provider<SearchRepository> = appComponent.searchRepositoryProvider
      val resourceReaderProvider: Provider<ResourceReader> = appComponent.resourceReaderProvider
      val accountManagerProvider: Provider<AccountManager> = appComponent.accountManagerProvider
      val analyticsHelperProvider: Provider<AnalyticsHelper> = appComponent.analyticsHelperProvider
      // The arguments are passed by position. Their order must match the parameter order of
      // SearchViewModel_Factory's constructor.
      searchViewModelFactory = SearchViewModel_Factory(showCasesRepositoryProvider, mainRouterProvider, searchRepositoryProvider, resourceReaderProvider, accountManagerProvider, analyticsHelperProvider)
    }

    override fun inject(o: Any) {
      // A ClassCastException is thrown if the object passed in is not a SearchFragment.
      val fragment = o as SearchFragment
      val appComponent = this.appComponent
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      // View model classes mapped to their factories
      val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
      // Search's own view model is added after the shared entries. It appears only in this
      // fragment's map.
      builder.put(SearchViewModel::class.java, searchViewModelFactory)
      val map = builder.a(true)
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Builds its ChannelTvViewModel factory once in init and shares it across every
   * ChannelTvFragment this subcomponent injects.
   */
  class ChannelTvFragmentSubcomponentImpl(val appComponent: AppComponentImpl) : BuilderModule_BindChannelTvFragment.ChannelTvFragmentSubcomponent {
    val channelTvViewModelFactory: ChannelTvViewModel_Factory

    /**
     * Only providers are collected here. None of them has get() called, so the TV repository,
     * router, playback helper, analytics and resource reader are not obtained at construction.
     */
    init {
      val tvRepositoryProvider: Provider<TvRepository> = appComponent.tvRepositoryProvider
      val mainRouterProvider: Provider<MainRouter> = appComponent.mainRouterProvider
      val playBackHelperProvider: Provider<PlayBackHelper> = appComponent.playBackHelperProvider
      val analyticsHelperProvider: Provider<AnalyticsHelper> = appComponent.analyticsHelperProvider
      val resourceReaderProvider: Provider<ResourceReader> = appComponent.resourceReaderProvider
      // The arguments are passed by position and must follow the parameter order of
      // ChannelTvViewModel_Factory's constructor.
      channelTvViewModelFactory = ChannelTvViewModel_Factory(tvRepositoryProvider, mainRouterProvider, playBackHelperProvider, analyticsHelperProvider, resourceReaderProvider)
    }

    override fun inject(o: Any) {
      // A ClassCastException is thrown for anything other than a ChannelTvFragment.
      val fragment = o as ChannelTvFragment
      val appComponent = this.appComponent
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      // View model classes mapped to their factories
      val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
      // Only this subcomponent maps ChannelTvViewModel, so other fragments' factories cannot look
      // it up.
      builder.put(ChannelTvViewModel::class.java, channelTvViewModelFactory)
      val map = builder.a(true)
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Builds its CatalogueViewModel factory once from four shared providers. It is reused for every
   * CatalogueFragment injected through this subcomponent.
   */
  class CatalogueFragmentSubcomponentImpl(val appComponent: AppComponentImpl) : BuilderModule_BindCatalogueFragment.CatalogueFragmentSubcomponent {
    val catalogueViewModelFactory: CatalogueViewModel_Factory

    /**
     * Providers are only read here, never called. The catalogue screens resolver and the other
     * dependencies stay unresolved while the subcomponent is constructed.
     */
    init {
      val analyticsHelperProvider: Provider<AnalyticsHelper> = appComponent.analyticsHelperProvider
      val resourceReaderProvider: Provider<ResourceReader> = appComponent.resourceReaderProvider
      val accountManagerProvider: Provider<AccountManager> = appComponent.accountManagerProvider
      val catalogueScreensResolverProvider: Provider<CatalogueScreensResolver> = appComponent.catalogueScreensResolverProvider
      // The arguments are positional and must match CatalogueViewModel_Factory's constructor
      // order.
      catalogueViewModelFactory = CatalogueViewModel_Factory(analyticsHelperProvider, resourceReaderProvider, accountManagerProvider, catalogueScreensResolverProvider)
    }

    override fun inject(o: Any) {
      // A ClassCastException is thrown for anything other than a CatalogueFragment.
      val fragment = o as CatalogueFragment
      val appComponent = this.appComponent
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      // View model classes mapped to their factories
      val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
      // CatalogueViewModel is the only fragment-specific entry here. The catalogue tab view models
      // above it come from appComponent and are shared.
      builder.put(CatalogueViewModel::class.java, catalogueViewModelFactory)
      val map = builder.a(true)
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }

  /**
   * Builds its KidsHomeViewModel factory once from five shared providers. It is reused for every
   * KidsHomeFragment injected here.
   */
  class KidsHomeFragmentSubcomponentImpl(val appComponent: AppComponentImpl) : BuilderModule_BindKidsHomeFragment.KidsHomeFragmentSubcomponent {
    val kidsHomeViewModelFactory: KidsHomeViewModel_Factory

    /**
     * Only providers are gathered in this block. get() is not called on any of them, so no
     * repository is obtained yet.
     */
    init {
      val showCasesRepositoryProvider: Provider<ShowCasesRepository> = appComponent.showCasesRepositoryProvider
      val contentRepositoryProvider: Provider<ContentRepository> = appComponent.contentRepositoryProvider
      val commonRepositoryProvider: Provider<CommonRepository> = appComponent.commonRepositoryProvider
      val mainRouterProvider: Provider<MainRouter> = appComponent.mainRouterProvider
      val analyticsHelperProvider: Provider<AnalyticsHelper> = appComponent.analyticsHelperProvider
      // The arguments are positional and must follow KidsHomeViewModel_Factory's constructor
      // order.
      kidsHomeViewModelFactory = KidsHomeViewModel_Factory(showCasesRepositoryProvider, contentRepositoryProvider, commonRepositoryProvider, mainRouterProvider, analyticsHelperProvider)
    }

    override fun inject(o: Any) {
      // A ClassCastException is thrown for anything other than a KidsHomeFragment.
      val fragment = o as KidsHomeFragment
      val appComponent = this.appComponent
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      // View model classes mapped to their factories
      val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
      // KidsHomeViewModel is added last and is present only in this fragment's map. The shared
      // KidsBannerViewModel entry stays available alongside it.
      builder.put(KidsHomeViewModel::class.java, kidsHomeViewModelFactory)
      val map = builder.a(true)
      fragment.viewModelFactory = ViewModelFactory(map)
    }
  }


  /**
   * Subcomponent for one GeneralFragment. The fragment passed here is captured at construction, so
   * each subcomponent instance serves the fragment it was created for. The class is
   * unchecked-suppressed because every ViewModel factory is widened to Provider<ViewModel> to fit
   * one map.
   */
  @Suppress("UNCHECKED_CAST")
  class GeneralFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl,
    fragment: GeneralFragment
  ) : BuilderModule_BindGeneralFragment.GeneralFragmentSubcomponent {
    /**
     * Local to this subcomponent rather than taken from appComponent, because its dependency list
     * is specific to GeneralViewModel. It is the only entry in the maps below that does not come
     * from appComponent or a static create().
     */
    val generalViewModelFactory: GeneralViewModel_Factory

    /**
     * Wraps the 31-entry provider map built in init. It is used only to build the lines adapter,
     * not assigned to the fragment.
     */
    val viewModelFactory: ViewModelFactory_Factory

    /**
     * Scoped with DoubleCheck, so repeated get() calls on this subcomponent return the same
     * adapter.
     */
    val generalVideoAdapterProvider:
            Provider<GeneralVideoAdapter>

    /**
     * Order matters here because the vals are assigned top to bottom. generalViewModelFactory must
     * exist before it is put into the map, and viewModelFactory before the adapter provider that
     * consumes it.
     */
    init {
      // Providers are copied out of appComponent once here. Whether each get() yields a shared or
      // a fresh object depends on how appComponent bound them.
      val showCasesRepository: Provider<ShowCasesRepository> = appComponent.showCasesRepository
      val mainRouter: Provider<MainRouter> = appComponent.mainRouter
      val playBackHelper: Provider<PlayBackHelper> = appComponent.playBackHelper
      val favoritesRepository: Provider<FavoritesRepository> = appComponent.favoritesRepository
      val playbackChangeConsumer: Provider<PlaybackChangeConsumer> = appComponent.playbackChangeConsumer
      val accountManager: Provider<AccountManager> = appComponent.accountManager
      val appLauncher: Provider<AppLauncher> = appComponent.appLauncher
      val resourceReader: Provider<ResourceReader> = appComponent.resourceReader
      val dialogResolver: Provider<DialogResolver> = appComponent.dialogResolver
      val unleashRepository: Provider<UnleashRepository> = appComponent.unleashRepository
      val billingRepository: Provider<BillingRepository> = appComponent.billingRepository
      val settingsRepository: Provider<SettingsRepository> = appComponent.settingsRepository
      val contentRepository: Provider<ContentRepository> = appComponent.contentRepository
      val experienceRepository: Provider<ExperienceRepository> = appComponent.experienceRepository
      val currentActivityHelper: Provider<CurrentActivityHelper> = appComponent.currentActivityHelper
      val deviceRepository: Provider<DeviceRepository> = appComponent.deviceRepository
      val safeModeHelper: Provider<SafeModeHelper> = appComponent.safeModeHelper
      val permissionsHelper: Provider<PermissionsHelper> = appComponent.permissionsHelper
      val analyticsHelper: Provider<AnalyticsHelper> = appComponent.analyticsHelper
      // Argument order must match the GeneralViewModel_Factory constructor parameter by parameter.
      // Several types sit next to each other, so a swap only compiles when the types differ.
      generalViewModelFactory = GeneralViewModel_Factory(
        showCasesRepository, mainRouter, playBackHelper, favoritesRepository, playbackChangeConsumer,
        accountManager, appLauncher, resourceReader, dialogResolver, unleashRepository, billingRepository,
        settingsRepository, contentRepository, experienceRepository, currentActivityHelper, deviceRepository,
        safeModeHelper, permissionsHelper, analyticsHelper
      )
      // Expected size 31 matches the puts that follow: 28 app-level factories, 2 static create()
      // factories and generalViewModelFactory. Adding a key without changing this number only
      // costs a resize.
      val builder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(31)
      // The cast widens each typed factory to Provider<ViewModel> so all 31 fit one map type. It
      // is unchecked, which the class-level suppression covers.
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory as Provider<ViewModel>)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory as Provider<ViewModel>)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory as Provider<ViewModel>)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory as Provider<ViewModel>)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory as Provider<ViewModel>)
      builder.put(ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory as Provider<ViewModel>)
      // This ViewModel factory takes no dependencies, so it comes from a static create() instead
      // of an appComponent field. The same applies to ShowcaseFeatureIndicatorViewModel below.
      builder.put(GeneralBannerIndicatorViewModel::class.java, GeneralBannerIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseFeatureIndicatorViewModel::class.java, ShowcaseFeatureIndicatorViewModel_Factory.create() as Provider<ViewModel>)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory as Provider<ViewModel>)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory as Provider<ViewModel>)
      // The one key whose provider is local to this subcomponent. Any other fragment's map lacks
      // GeneralViewModel.
      builder.put(GeneralViewModel::class.java, generalViewModelFactory as Provider<ViewModel>)
      val factory = builder.build()
      viewModelFactory = ViewModelFactory_Factory(factory)
      // Wraps the fragment captured at construction as a provider. The adapter factory below
      // receives this fragment, not the one later passed to inject().
      val fragmentInstance = InstanceFactory.create(fragment)
      // DoubleCheck defers creating the adapter until the first get() and then caches it. Because
      // of this, the fragment and viewModelFactory it depends on are read only once per
      // subcomponent.
      generalVideoAdapterProvider = DoubleCheck.provider(
        GeneralFragmentModule_Companion_ProvideLinesAdapterFactory(viewModelFactory, fragmentInstance)
      )
    }

    /**
     * Fills the fragment's injected fields. The ViewModel map is rebuilt on every call instead of
     * reusing the MapProviderFactory from init, so the fragment gets a ViewModelFactory instance
     * separate from the one the adapter holds.
     */
    override fun inject(fragment: GeneralFragment) {
      val appComponent = this.appComponent
      // Set first so nested injection through the fragment's androidInjector sees the app-wide
      // dispatcher.
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      // Values are typed Any here and cast to the provider map type when the ViewModelFactory is
      // created. Expected size 31 is a capacity hint, not a limit.
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
      // GeneralViewModel resolves through this subcomponent's own factory. Other keys share
      // appComponent's factories.
      builder.put(GeneralViewModel::class.java, generalViewModelFactory)
      // Guava's buildOrThrow throws IllegalArgumentException on a duplicate key. A class
      // registered twice fails at injection time, not at compile time.
      val map = builder.buildOrThrow()
      // Unchecked cast from the Any-valued map. It holds only because every value put above is a
      // ViewModel provider.
      fragment.viewModelFactory = ViewModelFactory(map as Map<Class<out ViewModel>, Provider<ViewModel>>)
      // Returns the single cached adapter, so injecting the same fragment twice through this
      // subcomponent does not create a second adapter.
      fragment.linesAdapter = generalVideoAdapterProvider.get()
      // Resolved at injection time. Whether it is shared with other screens depends on
      // appComponent's binding.
      fragment.permissionsHelper = appComponent.permissionsHelper.get()
    }
  }

  /**
   * Subcomponent for SplashFragment. It keeps no reference to the fragment instance, since nothing
   * here is built from it.
   */
  @Suppress("UNCHECKED_CAST")
  class SplashFragmentSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindSplashFragment.SplashFragmentSubcomponent {
    /**
     * Local factory for SplashViewModel. Like GeneralViewModel in the general subcomponent, it is
     * the one map key not shared through appComponent.
     */
    val splashViewModelFactory: SplashViewModel_Factory

    /**
     * Arguments are collected in the order SplashViewModel_Factory's constructor declares them.
     * Reordering same-typed neighbours would compile but inject the wrong objects.
     */
    init {
      val mainRouter: Provider<MainRouter> = appComponent.mainRouter
      val settingsRepository: Provider<SettingsRepository> = appComponent.settingsRepository
      val commonRepository: Provider<CommonRepository> = appComponent.commonRepository
      val billingRepository: Provider<BillingRepository> = appComponent.billingRepository
      val accountManager: Provider<AccountManager> = appComponent.accountManager
      val showCasesRepository: Provider<ShowCasesRepository> = appComponent.showCasesRepository
      val rootedDeviceHelper: Provider<RootedDeviceHelper> = appComponent.rootedDeviceHelper
      val advertisingRepository: Provider<AdvertisingRepository> = appComponent.advertisingRepository
      val unleashRepository: Provider<UnleashRepository> = appComponent.unleashRepository
      val appUpdateRepository: Provider<AppUpdateRepository> = appComponent.appUpdateRepository
      val dialogResolver: Provider<DialogResolver> = appComponent.dialogResolver
      val resourceReader: Provider<ResourceReader> = appComponent.resourceReader
      val settingsRouter: Provider<SettingsRouter> = appComponent.settingsRouter
      splashViewModelFactory = SplashViewModel_Factory(
        mainRouter, settingsRepository, commonRepository, billingRepository, accountManager,
        showCasesRepository, rootedDeviceHelper, advertisingRepository, unleashRepository,
        appUpdateRepository, dialogResolver, resourceReader, settingsRouter
      )
    }

    /**
     * Same shared map as the other screens, with SplashViewModel as the screen-specific final key.
     * The map is rebuilt per call and duplicates make buildOrThrow throw.
     */
    override fun inject(fragment: SplashFragment) {
      val appComponent = this.appComponent
      // Assigned before the ViewModel map so the fragment's own androidInjector is ready for any
      // nested injection.
      fragment.androidInjector = appComponent.dispatchingAndroidInjector()
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
      // The only key differing from the GeneralFragment and MainActivity maps. Asking this factory
      // for GeneralViewModel or MainViewModel has no provider in this map.
      builder.put(SplashViewModel::class.java, splashViewModelFactory)
      val map = builder.buildOrThrow()
      // Unchecked cast is valid only while every value added above is a ViewModel provider.
      fragment.viewModelFactory = ViewModelFactory(map as Map<Class<out ViewModel>, Provider<ViewModel>>)
    }
  }

  /**
   * Subcomponent for MainActivity. It holds only appComponent, and the activity itself is not
   * captured.
   */
  @Suppress("UNCHECKED_CAST")
  class MainActivitySubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : BuilderModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * Local factory for MainViewModel, added as the screen-specific key of the activity's map.
     */
    val mainViewModelFactory: MainViewModel_Factory

    /**
     * Seventeen providers, passed in MainViewModel_Factory's constructor order. Keep this list and
     * that signature in step.
     */
    init {
      val mainRouter: Provider<MainRouter> = appComponent.mainRouter
      val deviceRepository: Provider<DeviceRepository> = appComponent.deviceRepository
      val networkState: Provider<NetworkState> = appComponent.networkState
      val accountManager: Provider<AccountManager> = appComponent.accountManager
      val dialogResolver: Provider<DialogResolver> = appComponent.dialogResolver
      val downloadHelper: Provider<DownloadHelper> = appComponent.downloadHelper
      val downloadRepository: Provider<DownloadRepository> = appComponent.downloadRepository
      val playbackChangeProducer: Provider<PlaybackChangeProducer> = appComponent.playbackChangeProducer
      val deepLinkEvent: Provider<DeepLinkEvent> = appComponent.deepLinkEvent
      val appsFlyerHelper: Provider<AppsFlyerHelper> = appComponent.appsFlyerHelper
      val settingsRepository: Provider<SettingsRepository> = appComponent.settingsRepository
      val migrationDownloads: Provider<MigrationDownloads> = appComponent.migrationDownloads
      val settingsRouter: Provider<SettingsRouter> = appComponent.settingsRouter
      val resourceReader: Provider<ResourceReader> = appComponent.resourceReader
      val analyticsHelper: Provider<AnalyticsHelper> = appComponent.analyticsHelper
      val currentActivityHelper: Provider<CurrentActivityHelper> = appComponent.currentActivityHelper
      val catalogueScreensResolver: Provider<CatalogueScreensResolver> = appComponent.catalogueScreensResolver
      mainViewModelFactory = MainViewModel_Factory(
        mainRouter, deviceRepository, networkState, accountManager, dialogResolver, downloadHelper,
        downloadRepository, playbackChangeProducer, deepLinkEvent, appsFlyerHelper, settingsRepository,
        migrationDownloads, settingsRouter, resourceReader, analyticsHelper, currentActivityHelper,
        catalogueScreensResolver
      )
    }

    /**
     * Injects the activity's androidInjector and a ViewModelFactory built from a fresh map on each
     * call.
     */
    override fun inject(activity: MainActivity) {
      val appComponent = this.appComponent
      // Set before the factory so fragments hosted by the activity can inject through it.
      activity.androidInjector = appComponent.dispatchingAndroidInjector()
      val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(31)
      builder.put(KidsBannerViewModel::class.java, appComponent.kidsBannerViewModelFactory)
      builder.put(CatalogueCollectionsViewModel::class.java, appComponent.catalogueCollectionsViewModelFactory)
      builder.put(CatalogueTvViewModel::class.java, appComponent.catalogueTvViewModelFactory)
      builder.put(CatalogueVideoViewModel::class.java, appComponent.catalogueVideoViewModelFactory)
      builder.put(CatalogueTrailersViewModel::class.java, appComponent.catalogueTrailersViewModelFactory)
      builder.put(ContentNotFoundViewModel::class.java, appComponent.contentNotFoundViewModelFactory)
      builder.put(GeoErrorViewModel::class.java, appComponent.geoErrorViewModelFactory)
      builder.put(AssetWithVideoViewModel::class.java, appComponent.assetWithVideoViewModelFactory)
      a_2.q(builder, ChangeProfileViewModel::class.java, appComponent.changeProfileViewModelFactory, GeneralBannerIndicatorViewModel::class.java)
      a_2.p(builder, CatalogueBroadcastViewModel::class.java, appComponent.catalogueBroadcastViewModelFactory, ShowcaseFeatureIndicatorViewModel::class.java)
      builder.put(ShowcaseFeatureViewModel::class.java, appComponent.showcaseFeatureViewModelFactory)
      builder.put(ShowcaseLineEditorsViewModel::class.java, appComponent.showcaseLineEditorsViewModelFactory)
      builder.put(ShowcaseLineBroadcastCategoryViewModel::class.java, appComponent.showcaseLineBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLinePromoEditorsViewModel::class.java, appComponent.showcaseLinePromoEditorsViewModelFactory)
      builder.put(ShowcaseLinePromoSubjectViewModel::class.java, appComponent.showcaseLinePromoSubjectViewModelFactory)
      builder.put(ShowcaseLinePromoProductViewModel::class.java, appComponent.showcaseLinePromoProductViewModelFactory)
      builder.put(ShowcaseLineGovTvViewModel::class.java, appComponent.showcaseLineGovTvViewModelFactory)
      builder.put(ShowcaseLinePromoPlaybackViewModel::class.java, appComponent.showcaseLinePromoPlaybackViewModelFactory)
      builder.put(ShowcaseLinePromoSeasonsViewModel::class.java, appComponent.showcaseLinePromoSeasonsViewModelFactory)
      builder.put(ShowcaseLinePromoExternalViewModel::class.java, appComponent.showcaseLinePromoExternalViewModelFactory)
      builder.put(ShowcaseLineGenresViewModel::class.java, appComponent.showcaseLineGenresViewModelFactory)
      builder.put(ShowcaseLinePromoEpisodesViewModel::class.java, appComponent.showcaseLinePromoEpisodesViewModelFactory)
      builder.put(ShowcaseLineItemEditorsViewModel::class.java, appComponent.showcaseLineItemEditorsViewModelFactory)
      builder.put(ShowcaseLineItemBroadcastCategoryViewModel::class.java, appComponent.showcaseLineItemBroadcastCategoryViewModelFactory)
      builder.put(ShowcaseLineItemGovTvViewModel::class.java, appComponent.showcaseLineItemGovTvViewModelFactory)
      builder.put(ShowcaseLineItemSeasonsViewModel::class.java, appComponent.showcaseLineItemSeasonsViewModelFactory)
      builder.put(ShowcaseLineItemGenreViewModel::class.java, appComponent.showcaseLineItemGenreViewModelFactory)
      builder.put(ShowcaseLineItemEpisodeViewModel::class.java, appComponent.showcaseLineItemEpisodeViewModelFactory)
      // The only activity-specific key. Other entries are the app-level factories shared with the
      // fragment subcomponents.
      builder.put(MainViewModel::class.java, mainViewModelFactory)
      val map = builder.buildOrThrow()
      activity.viewModelFactory = ViewModelFactory(map as Map<Class<out ViewModel>, Provider<ViewModel>>)
    }
  }

  /**
   * Subcomponent for RestoreDownloadService. It needs no ViewModel map, only two app-level
   * dependencies.
   */
  class RestoreDownloadServiceSubcomponentImpl(
    val appComponent: AppComponentImpl
  ) : ServiceBuilderModule_BindRestoreDownloadService.RestoreDownloadServiceSubcomponent {
    /**
     * Each call fetches both dependencies with get(). A second injection receives the same objects
     * only if appComponent scopes them.
     */
    override fun inject(service: RestoreDownloadService) {
      val appComponent = this.appComponent
      service.downloadRepository = appComponent.downloadRepository.get()
      service.downloadHelper = appComponent.downloadHelper.get()
    }
  }


    /**
     * Keeps the parent graph so the subcomponent can resolve app-wide bindings. Every subcomponent
     * this factory builds shares that same parent reference.
     */
    class GeoErrorDialogFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        DialogBuilderModule_BindGeoErrorDialogFragment.GeoErrorDialogFragmentSubcomponent.Factory {
        override fun create(dialog: GeoErrorDialogFragment): AndroidInjector<GeoErrorDialogFragment> {
            // A null instance fails here with IllegalStateException before any subcomponent is
            // built. Every create in this class opens with the same guard.
            checkNotNull(
                dialog,
                {})
            // The dialog itself is not passed on. The subcomponent gets only the parent graph, so
            // none of its bindings can be built from this dialog instance.
            return GeoErrorDialogFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class PinCodeDialogFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        DialogBuilderModule_BindPinCodeDialogFragment.PinCodeDialogFragmentSubcomponent.Factory {
        override fun create(dialog: PinCodeDialogFragment): AndroidInjector<PinCodeDialogFragment> {
            checkNotNull(
                dialog,
                {})
            return PinCodeDialogFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * Like most factories here, this one holds the parent graph and passes it to the service's
     * subcomponent, so that subcomponent can reach app-level bindings.
     */
    class FcmServiceSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        FlavorServiceModule_BindFcmService.FcmServiceSubcomponent.Factory {
        override fun create(service: FcmService): AndroidInjector<FcmService> {
            checkNotNull(
                service,
                {})
            // The service is left out; the subcomponent is built from the parent graph alone.
            return FcmServiceSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * Same shape as the service factory: the parent graph is held and passed on, and the holder
     * instance is not.
     */
    class GeneralTrailersHolderSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        ViewHoldersModule_BindGeneralTrailersHolder.GeneralTrailersHolderSubcomponent.Factory {
        override fun create(holder: GeneralTrailersHolder): AndroidInjector<GeneralTrailersHolder> {
            checkNotNull(
                holder,
                {})
            return GeneralTrailersHolderSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * This and the three view factories after it keep the parent graph but drop the view. Views
     * therefore get only app-level dependencies, never ones built from the view itself.
     */
    class HboProductViewSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        CustomViewModule_BindHboProductView.HboProductViewSubcomponent.Factory {
        override fun create(view: HboProductView): AndroidInjector<HboProductView> {
            checkNotNull(
                view,
                {})
            return HboProductViewSubcomponentImpl(appComponentImpl)
        }
    }

    class InternetProblemViewSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        CustomViewModule_BindInternetProblemView.InternetProblemViewSubcomponent.Factory {
        override fun create(view: InternetProblemView): AndroidInjector<InternetProblemView> {
            checkNotNull(
                view,
                {})
            return InternetProblemViewSubcomponentImpl(appComponentImpl)
        }
    }

    class RatingViewSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        CustomViewModule_BindRatingView.RatingViewSubcomponent.Factory {
        override fun create(view: RatingView): AndroidInjector<RatingView> {
            checkNotNull(
                view,
                {})
            return RatingViewSubcomponentImpl(appComponentImpl)
        }
    }

    class GeoErrorViewSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        CustomViewModule_BindGeoErrorView.GeoErrorViewSubcomponent.Factory {
        override fun create(view: GeoErrorView): AndroidInjector<GeoErrorView> {
            checkNotNull(
                view,
                {})
            return GeoErrorViewSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * Only this auth screen is bound through AuthBuilderModule. UnitedAuthFragment is bound
     * through BuilderModule, so the two auth screens sit under different modules.
     */
    class RestorePasswordFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        AuthBuilderModule_BindRestorePasswordFragment.RestorePasswordFragmentSubcomponent.Factory {
        override fun create(fragment: RestorePasswordFragment): AndroidInjector<RestorePasswordFragment> {
            checkNotNull(
                fragment,
                {})
            return RestorePasswordFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class PlayerValvoroActivitySubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        PlayerBuilderModule_BindPlayerValvoroActivity.PlayerValvoroActivitySubcomponent.Factory {
        override fun create(activity: PlayerValvoroActivity): AndroidInjector<PlayerValvoroActivity> {
            checkNotNull(
                activity,
                {})
            // The valvoro activity is not passed on, unlike PlayerActivity below. Its subcomponent
            // cannot build anything from the activity instance.
            return PlayerValvoroActivitySubcomponentImpl(appComponentImpl)
        }
    }

    class PlayerSettingsSubtitlesFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        PlayerBuilderModule_BindPlayerSettingsSubtitlesFragment.PlayerSettingsSubtitlesFragmentSubcomponent.Factory {
        override fun create(fragment: PlayerSettingsSubtitlesFragment): AndroidInjector<PlayerSettingsSubtitlesFragment> {
            checkNotNull(
                fragment,
                {})
            // The fragment is passed on, unlike in most factories here, so this subcomponent can
            // build bindings from the fragment instance. Dropping the argument breaks any binding
            // that relies on it.
            return PlayerSettingsSubtitlesFragmentSubcomponentImpl(appComponentImpl, fragment)
        }
    }

    class PlayerSettingsFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        PlayerBuilderModule_BindPlayerSettingsFragment.PlayerSettingsFragmentSubcomponent.Factory {
        override fun create(fragment: PlayerSettingsFragment): AndroidInjector<PlayerSettingsFragment> {
            checkNotNull(
                fragment,
                {})
            // As with the subtitles screen, the fragment is passed on to its subcomponent.
            return PlayerSettingsFragmentSubcomponentImpl(appComponentImpl, fragment)
        }
    }

    class PlayerActivitySubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        PlayerBuilderModule_BindPlayerActivity.PlayerActivitySubcomponent.Factory {
        override fun create(activity: PlayerActivity): AndroidInjector<PlayerActivity> {
            checkNotNull(
                activity,
                {})
            // Only this player activity's subcomponent receives its activity instance;
            // PlayerValvoroActivity's factory drops it.
            return PlayerActivitySubcomponentImpl(appComponentImpl, activity)
        }
    }

    /**
     * The module name differs from the fragment class. The Factory supertype and the create
     * parameter, not the name, decide that this serves BroadcastCategoryFragment, so a rename must
     * keep the two paired.
     */
    class BroadcastCategoryFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindContentBroadcastFragment.BroadcastCategoryFragmentSubcomponent.Factory {
        override fun create(fragment: BroadcastCategoryFragment): AndroidInjector<BroadcastCategoryFragment> {
            checkNotNull(
                fragment,
                {})
            return BroadcastCategoryFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * Bound through the ContentUnavailable module, yet it serves ContentErrorFragment. The pairing
     * comes from the Factory supertype, not the name.
     */
    class ContentErrorFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindContentUnavailableFragment.ContentErrorFragmentSubcomponent.Factory {
        override fun create(fragment: ContentErrorFragment): AndroidInjector<ContentErrorFragment> {
            checkNotNull(
                fragment,
                {})
            return ContentErrorFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsKidsFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsKidsFragment.SettingsKidsFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsKidsFragment): AndroidInjector<SettingsKidsFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsKidsFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class UnavailableForKidsFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindUnavailableForKidsFragment.UnavailableForKidsFragmentSubcomponent.Factory {
        override fun create(fragment: UnavailableForKidsFragment): AndroidInjector<UnavailableForKidsFragment> {
            checkNotNull(
                fragment,
                {})
            return UnavailableForKidsFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class KidsProfileCreateFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindKidsProfileCreateFragment.KidsProfileCreateFragmentSubcomponent.Factory {
        override fun create(fragment: KidsProfileCreateFragment): AndroidInjector<KidsProfileCreateFragment> {
            checkNotNull(
                fragment,
                {})
            return KidsProfileCreateFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class DebugFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindDebugFragment.DebugFragmentSubcomponent.Factory {
        override fun create(fragment: DebugFragment): AndroidInjector<DebugFragment> {
            checkNotNull(
                fragment,
                {})
            return DebugFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class PurchaseProductFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindPurchaseProductFragment.PurchaseProductFragmentSubcomponent.Factory {
        override fun create(fragment: PurchaseProductFragment): AndroidInjector<PurchaseProductFragment> {
            checkNotNull(
                fragment,
                {})
            return PurchaseProductFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class TrailersActivityFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindTrailersActivityFragment.TrailersActivityFragmentSubcomponent.Factory {
        override fun create(fragment: TrailersActivityFragment): AndroidInjector<TrailersActivityFragment> {
            checkNotNull(
                fragment,
                {})
            return TrailersActivityFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * The module says UniversalAuthFlow while the fragment is UnitedAuthFragment. The Factory
     * supertype keeps them paired.
     */
    class UnitedAuthFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindUniversalAuthFlowFragment.UnitedAuthFragmentSubcomponent.Factory {
        override fun create(fragment: UnitedAuthFragment): AndroidInjector<UnitedAuthFragment> {
            checkNotNull(
                fragment,
                {})
            return UnitedAuthFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsAccountControlFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsAccountControlFragment.SettingsAccountControlFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsAccountControlFragment): AndroidInjector<SettingsAccountControlFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsAccountControlFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsPinCodeFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsPinCodeFragment.SettingsPinCodeFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsPinCodeFragment): AndroidInjector<SettingsPinCodeFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsPinCodeFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsParentControlFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsParentControlFragment.SettingsParentControlFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsParentControlFragment): AndroidInjector<SettingsParentControlFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsParentControlFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class ForceUpdateFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindForceUpdateFragment.ForceUpdateFragmentSubcomponent.Factory {
        override fun create(fragment: ForceUpdateFragment): AndroidInjector<ForceUpdateFragment> {
            checkNotNull(
                fragment,
                {})
            return ForceUpdateFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class PaytureFormFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindPaytureFormFragment.PaytureFormFragmentSubcomponent.Factory {
        override fun create(fragment: PaytureFormFragment): AndroidInjector<PaytureFormFragment> {
            checkNotNull(
                fragment,
                {})
            return PaytureFormFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * The GooglePayUnavailable module serves PaymentSiteFragment. Any rename has to keep the
     * module's subcomponent type and this create parameter in step.
     */
    class PaymentSiteFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindGooglePayUnavailableFragment.PaymentSiteFragmentSubcomponent.Factory {
        override fun create(fragment: PaymentSiteFragment): AndroidInjector<PaymentSiteFragment> {
            checkNotNull(
                fragment,
                {})
            return PaymentSiteFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class WatchingPurchasesFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindWatchingPurchasesFragment.WatchingPurchasesFragmentSubcomponent.Factory {
        override fun create(fragment: WatchingPurchasesFragment): AndroidInjector<WatchingPurchasesFragment> {
            checkNotNull(
                fragment,
                {})
            // Outside the player screens, this factory and the two video ones below are the only
            // ones that pass their fragment to the subcomponent.
            return WatchingPurchasesFragmentSubcomponentImpl(appComponentImpl, fragment)
        }
    }

    class RootedDeviceFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindRootedDeviceFragment.RootedDeviceFragmentSubcomponent.Factory {
        override fun create(fragment: RootedDeviceFragment): AndroidInjector<RootedDeviceFragment> {
            checkNotNull(
                fragment,
                {})
            return RootedDeviceFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class PboErrorFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindPboErrorFragment.PboErrorFragmentSubcomponent.Factory {
        override fun create(fragment: PboErrorFragment): AndroidInjector<PboErrorFragment> {
            checkNotNull(
                fragment,
                {})
            return PboErrorFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class OnBoardingFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindOnboardingFragment.OnBoardingFragmentSubcomponent.Factory {
        override fun create(fragment: OnBoardingFragment): AndroidInjector<OnBoardingFragment> {
            checkNotNull(
                fragment,
                {})
            return OnBoardingFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class CollectionFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindCollectionFragment.CollectionFragmentSubcomponent.Factory {
        override fun create(fragment: CollectionFragment): AndroidInjector<CollectionFragment> {
            checkNotNull(
                fragment,
                {})
            return CollectionFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class VideoSeasonsFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindVideoSeasonsFragment.VideoSeasonsFragmentSubcomponent.Factory {
        override fun create(fragment: VideoSeasonsFragment): AndroidInjector<VideoSeasonsFragment> {
            checkNotNull(
                fragment,
                {})
            // The seasons fragment is passed on, so its subcomponent can bind the fragment
            // instance.
            return VideoSeasonsFragmentSubcomponentImpl(appComponentImpl, fragment)
        }
    }

    class VideoInfoFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindVideoInfoFragment.VideoInfoFragmentSubcomponent.Factory {
        override fun create(fragment: VideoInfoFragment): AndroidInjector<VideoInfoFragment> {
            checkNotNull(
                fragment,
                {})
            // The info fragment is passed on as well. Removing it breaks whatever its subcomponent
            // builds from the fragment.
            return VideoInfoFragmentSubcomponentImpl(appComponentImpl, fragment)
        }
    }

    class SettingsPurchasesForeverFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsPurchasesForeverFragment.SettingsPurchasesForeverFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsPurchasesForeverFragment): AndroidInjector<SettingsPurchasesForeverFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsPurchasesForeverFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsPurchasesRentFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsPurchasesRentFragment.SettingsPurchasesRentFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsPurchasesRentFragment): AndroidInjector<SettingsPurchasesRentFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsPurchasesRentFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    class SettingsPurchasesSubsFragmentSubcomponentFactory(val appComponentImpl: AppComponentImpl) :
        BuilderModule_BindSettingsPurchasesSubsFragment.SettingsPurchasesSubsFragmentSubcomponent.Factory {
        override fun create(fragment: SettingsPurchasesSubsFragment): AndroidInjector<SettingsPurchasesSubsFragment> {
            checkNotNull(
                fragment,
                {})
            return SettingsPurchasesSubsFragmentSubcomponentImpl(appComponentImpl)
        }
    }

    /**
     * Every factory keeps the single AppComponentImpl it was given. Each subcomponent it creates
     * is wired to that same parent, so parent-scoped bindings are shared across all screens.
     */
    class SettingsPurchasesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsPurchasesFragment.SettingsPurchasesFragmentSubcomponent.Factory {
      override fun create(instance: SettingsPurchasesFragment):
          AndroidInjector<SettingsPurchasesFragment> {
        // A null instance is rejected here, before any subcomponent is built. The check also runs
        // in factories that never pass the instance on, so every factory handles null the same
        // way.
        checkNotNull(instance)
        // Only the parent is passed; the fragment is dropped once the null check passes. Bindings
        // in this subcomponent therefore cannot depend on the fragment instance itself.
        return SettingsPurchasesFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsHelpSupportFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsHelpSupportFragment.SettingsHelpSupportFragmentSubcomponent.Factory {
      override fun create(instance: SettingsHelpSupportFragment):
          AndroidInjector<SettingsHelpSupportFragment> {
        checkNotNull(instance)
        return SettingsHelpSupportFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsHelpFaqFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsHelpFaqFragment.SettingsHelpFaqFragmentSubcomponent.Factory {
      override fun create(instance: SettingsHelpFaqFragment):
          AndroidInjector<SettingsHelpFaqFragment> {
        checkNotNull(instance)
        return SettingsHelpFaqFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsLegalFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsLegalFragment.SettingsLegalFragmentSubcomponent.Factory {
      override fun create(instance: SettingsLegalFragment):
          AndroidInjector<SettingsLegalFragment> {
        checkNotNull(instance)
        return SettingsLegalFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsHelpFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsHelpFragment.SettingsHelpFragmentSubcomponent.Factory {
      override fun create(instance: SettingsHelpFragment):
          AndroidInjector<SettingsHelpFragment> {
        checkNotNull(instance)
        return SettingsHelpFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsAccountFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsAccountFragment.SettingsAccountFragmentSubcomponent.Factory {
      override fun create(instance: SettingsAccountFragment):
          AndroidInjector<SettingsAccountFragment> {
        checkNotNull(instance)
        return SettingsAccountFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsDeviceChangeFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsDeviceChangeFragment.SettingsDeviceChangeFragmentSubcomponent.Factory {
      override fun create(instance: SettingsDeviceChangeFragment):
          AndroidInjector<SettingsDeviceChangeFragment> {
        checkNotNull(instance)
        // This subcomponent receives the fragment as well as the parent. Bindings inside it may
        // depend on the very instance being injected. Removing the argument would break any such
        // binding.
        return SettingsDeviceChangeFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class SettingsDevicesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsDevicesFragment.SettingsDevicesFragmentSubcomponent.Factory {
      override fun create(instance: SettingsDevicesFragment):
          AndroidInjector<SettingsDevicesFragment> {
        checkNotNull(instance)
        return SettingsDevicesFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsDownloadsFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsDownloadsFragment.SettingsDownloadsFragmentSubcomponent.Factory {
      override fun create(instance: SettingsDownloadsFragment):
          AndroidInjector<SettingsDownloadsFragment> {
        checkNotNull(instance)
        return SettingsDownloadsFragmentSubcomponentImpl(appComponent)
      }
    }

    class NoAccountFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindNoAccountFragment.NoAccountFragmentSubcomponent.Factory {
      override fun create(instance: NoAccountFragment):
          AndroidInjector<NoAccountFragment> {
        checkNotNull(instance)
        return NoAccountFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsChangeProfilesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsChangeProfilesFragment.SettingsChangeProfilesFragmentSubcomponent.Factory {
      override fun create(instance: SettingsChangeProfilesFragment):
          AndroidInjector<SettingsChangeProfilesFragment> {
        checkNotNull(instance)
        return SettingsChangeProfilesFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsAvatarsFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsAvatarsFragment.SettingsAvatarsFragmentSubcomponent.Factory {
      override fun create(instance: SettingsAvatarsFragment):
          AndroidInjector<SettingsAvatarsFragment> {
        checkNotNull(instance)
        // Like the device-change factory, this one forwards the instance so the subcomponent can
        // bind the avatars fragment itself.
        return SettingsAvatarsFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class SettingsProfileDataFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsCreateProfileFragment.SettingsProfileDataFragmentSubcomponent.Factory {
      override fun create(instance: SettingsProfileDataFragment):
          AndroidInjector<SettingsProfileDataFragment> {
        checkNotNull(instance)
        return SettingsProfileDataFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsProfilesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsProfilesFragment.SettingsProfilesFragmentSubcomponent.Factory {
      override fun create(instance: SettingsProfilesFragment):
          AndroidInjector<SettingsProfilesFragment> {
        checkNotNull(instance)
        return SettingsProfilesFragmentSubcomponentImpl(appComponent)
      }
    }

    class SettingsFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
      override fun create(instance: SettingsFragment):
          AndroidInjector<SettingsFragment> {
        checkNotNull(instance)
        return SettingsFragmentSubcomponentImpl(appComponent)
      }
    }

    class WatchingHistoryFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindWatchingHistoryFragment.WatchingHistoryFragmentSubcomponent.Factory {
      override fun create(instance: WatchingHistoryFragment):
          AndroidInjector<WatchingHistoryFragment> {
        checkNotNull(instance)
        // The instance is forwarded here. All the Watching factories do this, unlike most Settings
        // ones.
        return WatchingHistoryFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class WatchingDownloadEpisodesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindWatchingDownloadEpisodesFragment.WatchingDownloadEpisodesFragmentSubcomponent.Factory {
      override fun create(instance: WatchingDownloadEpisodesFragment):
          AndroidInjector<WatchingDownloadEpisodesFragment> {
        checkNotNull(instance)
        // The instance is forwarded so bindings for the episodes screen can depend on this exact
        // fragment.
        return WatchingDownloadEpisodesFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class WatchingDownloadFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindWatchingDownloadFragment.WatchingDownloadFragmentSubcomponent.Factory {
      override fun create(instance: WatchingDownloadFragment):
          AndroidInjector<WatchingDownloadFragment> {
        checkNotNull(instance)
        // The instance is forwarded to the subcomponent along with the parent.
        return WatchingDownloadFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class WatchingFavoritesFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindWatchingFavoritesFragment.WatchingFavoritesFragmentSubcomponent.Factory {
      override fun create(instance: WatchingFavoritesFragment):
          AndroidInjector<WatchingFavoritesFragment> {
        checkNotNull(instance)
        // The instance is forwarded to the subcomponent along with the parent.
        return WatchingFavoritesFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class WatchingFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindWatchingFragment.WatchingFragmentSubcomponent.Factory {
      override fun create(instance: WatchingFragment):
          AndroidInjector<WatchingFragment> {
        checkNotNull(instance)
        // The instance is forwarded. Changing which factories pass it changes the subcomponent
        // constructors they call, so both must stay in step.
        return WatchingFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class SearchFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSearchFragment.SearchFragmentSubcomponent.Factory {
      override fun create(instance: SearchFragment):
          AndroidInjector<SearchFragment> {
        checkNotNull(instance)
        return SearchFragmentSubcomponentImpl(appComponent)
      }
    }

    class ChannelTvFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindChannelTvFragment.ChannelTvFragmentSubcomponent.Factory {
      override fun create(instance: ChannelTvFragment):
          AndroidInjector<ChannelTvFragment> {
        checkNotNull(instance)
        return ChannelTvFragmentSubcomponentImpl(appComponent)
      }
    }

    class CatalogueFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindCatalogueFragment.CatalogueFragmentSubcomponent.Factory {
      override fun create(instance: CatalogueFragment):
          AndroidInjector<CatalogueFragment> {
        checkNotNull(instance)
        return CatalogueFragmentSubcomponentImpl(appComponent)
      }
    }

    class KidsHomeFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindKidsHomeFragment.KidsHomeFragmentSubcomponent.Factory {
      override fun create(instance: KidsHomeFragment):
          AndroidInjector<KidsHomeFragment> {
        checkNotNull(instance)
        return KidsHomeFragmentSubcomponentImpl(appComponent)
      }
    }

    class GeneralFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindGeneralFragment.GeneralFragmentSubcomponent.Factory {
      override fun create(instance: GeneralFragment):
          AndroidInjector<GeneralFragment> {
        checkNotNull(instance)
        // GeneralFragment is the only non-Watching screen in the mvvm package whose subcomponent
        // receives its instance.
        return GeneralFragmentSubcomponentImpl(appComponent, instance)
      }
    }

    class SplashFragmentSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindSplashFragment.SplashFragmentSubcomponent.Factory {
      override fun create(instance: SplashFragment):
          AndroidInjector<SplashFragment> {
        checkNotNull(instance)
        return SplashFragmentSubcomponentImpl(appComponent)
      }
    }

    /**
     * The activity's subcomponent gets only the parent, so nothing in it can bind the MainActivity
     * instance.
     */
    class MainActivitySubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : BuilderModule_BindMainActivity.MainActivitySubcomponent.Factory {
      override fun create(instance: MainActivity):
          AndroidInjector<MainActivity> {
        checkNotNull(instance)
        // Every call builds a new subcomponent. Nothing is cached, so two calls for the same
        // activity give two separate injectors that share only appComponent.
        return MainActivitySubcomponentImpl(appComponent)
      }
    }

    /**
     * This factory implements a type from ServiceBuilderModule, not BuilderModule. Service
     * bindings are therefore declared apart from activity and fragment bindings, and both modules
     * must be installed for all factories to be reachable.
     */
    class RestoreDownloadServiceSubcomponentFactory(
      @JvmField val appComponent: AppComponentImpl
    ) : ServiceBuilderModule_BindRestoreDownloadService.RestoreDownloadServiceSubcomponent.Factory {
      override fun create(instance: RestoreDownloadService):
          AndroidInjector<RestoreDownloadService> {
        checkNotNull(instance)
        // The service instance is checked but not forwarded, so its subcomponent sees only parent
        // bindings.
        return RestoreDownloadServiceSubcomponentImpl(appComponent)
      }
    }
}
