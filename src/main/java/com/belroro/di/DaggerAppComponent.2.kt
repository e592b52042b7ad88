package com.belroro.di

import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkManager

import com.belroro.AppDelegate
import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel_Factory
import com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel_Factory
import com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel_Factory
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel_Factory
import com.belroro.compose.catalogue.video.CatalogueVideoViewModel_Factory
import com.belroro.compose.kids.banner.KidsBannerViewModel_Factory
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
import com.belroro.di.moshi.MoshiConfigModule
import com.belroro.di.moshi.MoshiConfigModule_ProvideMoshiFactory
import com.belroro.di.moshi.MoshiConfigModule_ProvideMoshiRetrofitFactoryFactory
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.managers.billing.BillingStrategy
import com.belroro.managers.billing.BillingStrategyResolver
import com.belroro.managers.billing.BillingUtils
import com.belroro.managers.billing.GoogleBillingClientHelper
import com.belroro.managers.billing.PaytureBillingClientHelper
import com.belroro.managers.billing.SiteBillingClientHelper
import com.belroro.repositories.analytics.AnalyticsRepository
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.repositories.push.PushTokenRepository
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
import com.belroro.repositories.source.network.api.BillingApi
import com.belroro.repositories.source.network.api.CommonApi
import com.belroro.repositories.source.network.api.ContentApi
import com.belroro.repositories.source.network.api.ExperienceApi
import com.belroro.repositories.source.network.api.FavoritesApi
import com.belroro.repositories.source.network.api.GmsBillingApi
import com.belroro.repositories.source.network.api.ParentControlApi
import com.belroro.repositories.source.network.api.ShowCasesApi
import com.belroro.repositories.source.network.api.TvApi
import com.belroro.repositories.source.network.api.UnleashApi
import com.belroro.repositories.tv.TvRepository
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.router.DialogRouter
import com.belroro.router.MainRouter
import com.belroro.router.Router
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.AppsFlyerHelper
import com.belroro.utils.BroadCastReceiverResolver
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.DeepLinkEvent
import com.belroro.utils.EventTracker
import com.belroro.utils.FavouritesHelper
import com.belroro.utils.GeoErrorObserver
import com.belroro.utils.MigrationAccount
import com.belroro.utils.PaymentSiteOrderConsumer
import com.belroro.utils.PaymentSiteOrderObserver
import com.belroro.utils.PaytureOrderConsumer
import com.belroro.utils.PaytureOrderObserver
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.SafeModeHelper
import com.belroro.utils.analytics.database.dao.AnalyticsDao
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.repository.AnalyticsQueue_Factory
import com.belroro.utils.events.SettingsParentControlPinCodeCheckConsumer
import com.belroro.utils.events.SettingsParentControlPinCodeCheckObserver
import com.belroro.widget.compose.widget.ContentNotFoundViewModel_Factory
import com.belroro.widget.compose.widget.GeoErrorViewModel_Factory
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
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider

import retrofit2.converter.moshi.MoshiConverterFactory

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
            moshi = DoubleCheck.provider<Moshi>(MoshiConfigModule_ProvideMoshiFactory())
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
    }
}
