/*
 * Tells the singleton component which implementation to hand out for each repository interface.
 * Every method is a @Binds that aliases one implementation to one interface, so the module creates
 * no objects of its own. Callers inject the interface, and each Impl class must be injectable
 * itself. Each interface can be bound only once in the component, so a second binding for any of
 * these types elsewhere breaks the graph. The module is abstract because @Binds methods have no
 * body; only their signatures are read.
 */
package com.belroro.di

import com.belroro.repositories.advert.AdvertisingRepository
import com.belroro.repositories.advert.AdvertisingRepositoryImpl
import com.belroro.repositories.analytics.AnalyticsRepository
import com.belroro.repositories.analytics.AnalyticsRepositoryImpl
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.auth.AuthRepositoryImpl
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.billing.BillingRepositoryImpl
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.cases.ShowCasesRepositoryImpl
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.common.CommonRepositoryImpl
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.content.ContentRepositoryImpl
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.device.DeviceRepositoryImpl
import com.belroro.repositories.devices.DevicesRepository
import com.belroro.repositories.devices.DevicesRepositoryImpl
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.downloads.DownloadRepositoryImpl
import com.belroro.repositories.downloads.DownloadServiceRepository
import com.belroro.repositories.downloads.DownloadServiceRepositoryImpl
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.downloads.DownloadVideoRepositoryImpl
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.experience.ExperienceRepositoryImpl
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.favorites.FavoritesRepositoryImpl
import com.belroro.repositories.galvenor.GalveNorRepository
import com.belroro.repositories.galvenor.GalveNorRepositoryImpl
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.parent.ParentControlRepositoryImpl
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.repositories.playback.PlayBackRepositoryImpl
import com.belroro.repositories.search.SearchRepository
import com.belroro.repositories.search.SearchRepositoryImpl
import com.belroro.repositories.settings.common.CommonSettingsRepository
import com.belroro.repositories.settings.common.CommonSettingsRepositoryImpl
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.settings.core.DataStoreWrapperImpl
import com.belroro.repositories.settings.debug.SettingsDebugRepository
import com.belroro.repositories.settings.debug.SettingsDebugRepositoryImpl
import com.belroro.repositories.settings.download.DownloadSettingsRepository
import com.belroro.repositories.settings.download.DownloadSettingsRepositoryImpl
import com.belroro.repositories.settings.player.PlayerSettingsRepository
import com.belroro.repositories.settings.player.PlayerSettingsRepositoryImpl
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.repositories.settings.security.SecuritySettingsRepositoryImpl
import com.belroro.repositories.support.SupportRepository
import com.belroro.repositories.support.SupportRepositoryImpl
import com.belroro.repositories.tv.TvRepository
import com.belroro.repositories.tv.TvRepositoryImpl
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.repositories.unleash.UnleashRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds each repository interface to its implementation. The implementations carry their own
 * scope, so the bindings themselves are unscoped.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoriesModule {
    @Binds
    abstract fun bindAdvertisingRepository(impl: AdvertisingRepositoryImpl): AdvertisingRepository

    @Binds
    abstract fun bindAnalyticsRepository(impl: AnalyticsRepositoryImpl): AnalyticsRepository

    /**
     * The impl type must be a subtype of the interface, or the binding is rejected when the
     * component is processed.
     */
    @Binds
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    abstract fun bindBillingRepository(impl: BillingRepositoryImpl): BillingRepository

    /**
     * Written with fully qualified names because BasketRepository and its impl live in the
     * entity.basket package, not under repositories, and are not imported.
     */
    @Binds
    abstract fun bindBasketRepository(impl: com.belroro.entity.basket.BasketRepositoryImpl): com.belroro.entity.basket.BasketRepository

    @Binds
    abstract fun bindShowCasesRepository(impl: ShowCasesRepositoryImpl): ShowCasesRepository

    /**
     * internal limits the binding method to the same Kotlin module, but CommonRepository can still
     * be injected anywhere the component serves it.
     */
    @Binds
    internal abstract fun bindCommonRepository(impl: CommonRepositoryImpl): CommonRepository

    @Binds
    abstract fun bindContentRepository(impl: ContentRepositoryImpl): ContentRepository

    /**
     * The gateway NetworkApiFactory provider takes DeviceRepository for its AuthInterceptor, so
     * building the gateway factory depends on this binding.
     */
    @Binds
    abstract fun bindDeviceRepository(impl: DeviceRepositoryImpl): DeviceRepository

    /**
     * DevicesRepository (plural) and DeviceRepository above are different types with different
     * implementations and must not be swapped.
     */
    @Binds
    abstract fun bindDevicesRepository(impl: DevicesRepositoryImpl): DevicesRepository

    /**
     * The three download bindings (DownloadRepository, DownloadServiceRepository,
     * DownloadVideoRepository) are separate types, each with its own Impl.
     */
    @Binds
    abstract fun bindDownloadRepository(impl: DownloadRepositoryImpl): DownloadRepository

    @Binds
    abstract fun bindDownloadServiceRepository(impl: DownloadServiceRepositoryImpl): DownloadServiceRepository

    @Binds
    abstract fun bindDownloadVideoRepository(impl: DownloadVideoRepositoryImpl): DownloadVideoRepository

    /**
     * ExperienceRepository resolves to ExperienceRepositoryImpl for every caller.
     */
    @Binds
    abstract fun bindExperienceRepository(impl: ExperienceRepositoryImpl): ExperienceRepository

    @Binds
    abstract fun bindFavoritesRepository(impl: FavoritesRepositoryImpl): FavoritesRepository

    @Binds
    abstract fun bindGalveNorRepository(impl: GalveNorRepositoryImpl): GalveNorRepository

    @Binds
    abstract fun bindParentControlRepository(impl: ParentControlRepositoryImpl): ParentControlRepository

    @Binds
    abstract fun bindPlayBackRepository(impl: PlayBackRepositoryImpl): PlayBackRepository

    @Binds
    abstract fun bindSearchRepository(impl: SearchRepositoryImpl): SearchRepository

    /**
     * Each settings binding (common, download, player, security, debug) pairs an interface with
     * the Impl of the same name.
     */
    @Binds
    abstract fun bindCommonSettingsRepository(impl: CommonSettingsRepositoryImpl): CommonSettingsRepository

    /**
     * Bound next to the settings repositories. The only DataStore<Preferences> in the graph is the
     * singleton from ProvidesUtilityModule.
     */
    @Binds
    abstract fun bindDataStoreWrapper(impl: DataStoreWrapperImpl): DataStoreWrapper

    /**
     * SettingsDebugRepository is also an input of the gateway NetworkApiFactory provider, so that
     * factory waits on this binding.
     */
    @Binds
    abstract fun bindSettingsDebugRepository(impl: SettingsDebugRepositoryImpl): SettingsDebugRepository

    @Binds
    abstract fun bindDownloadSettingsRepository(impl: DownloadSettingsRepositoryImpl): DownloadSettingsRepository

    @Binds
    abstract fun bindPlayerSettingsRepository(impl: PlayerSettingsRepositoryImpl): PlayerSettingsRepository

    @Binds
    abstract fun bindSecuritySettingsRepository(impl: SecuritySettingsRepositoryImpl): SecuritySettingsRepository

    /**
     * SupportRepository resolves to SupportRepositoryImpl for every caller.
     */
    @Binds
    abstract fun bindSupportRepository(impl: SupportRepositoryImpl): SupportRepository

    @Binds
    abstract fun bindTvRepository(impl: TvRepositoryImpl): TvRepository

    /**
     * Only UnleashRepository is bound here. The DefaultUnleash client and FeatureToggles come from
     * ProvidesUtilityModule.
     */
    @Binds
    abstract fun bindUnleashRepository(impl: UnleashRepositoryImpl): UnleashRepository
}
