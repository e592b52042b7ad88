/*
 * Supplies three singleton NetworkApiFactory instances: an unqualified one for the gateway, and
 * two under the @Named keys ANALYTICS and ZENDESK. Each provider only forwards its inputs to a
 * companion method or class in this package, so URLs, converters and interceptors are changed
 * there. A consumer picks a factory by its @Named value; a request with no qualifier always gets
 * the gateway factory.
 */
package com.belroro.di

import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.settings.debug.SettingsDebugRepository
import com.belroro.repositories.source.network.AuthTokenHandler
import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.utils.EndPointProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Модуль для дагера для, для фабрик сервисов для работы с api
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkServiceModule {

    /**
     * The gateway; every API but analytics and helpdesk is created from it.
     */
    @Provides
    @Singleton
    fun provideNetworkServiceTech(
        factory: MoshiConverterFactory,
        deviceRepository: DeviceRepository,
        tokenHandler: AuthTokenHandler,
        debugRepository: SettingsDebugRepository,
        endPointProvider: EndPointProvider,
    ): NetworkApiFactory = NetworkServiceModule_ProvideNetworkServiceTechFactory.provideNetworkServiceTech(
        this, factory, deviceRepository, tokenHandler, debugRepository, endPointProvider,
    )

    /**
     * Takes only the Moshi converter, with no device, token or debug input. The analytics factory
     * it returns is built with no interceptors, so its requests carry no auth handling.
     */
    @Provides
    @Singleton
    @Named(ANALYTICS)
    fun provideNetworkServiceAnalytics(factory: MoshiConverterFactory): NetworkApiFactory =
        NetworkServiceModule_ProvideNetworkServiceAnalyticsFactory.provideNetworkServiceAnalytics(this, factory)

    @Provides
    @Singleton
    @Named(ZENDESK)
    fun provideNetworkServiceZendesk(factory: MoshiConverterFactory): NetworkApiFactory =
        NetworkServiceModule_ProvideNetworkServiceZendeskFactory(this) { factory }.get()

    companion object {
        const val ANALYTICS = "NetworkServiceAnalytics"
        const val ZENDESK = "NetworkServiceZendesk"
    }
}
