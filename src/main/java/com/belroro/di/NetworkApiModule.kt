/*
 * Creates each Retrofit service interface as an app-wide singleton. Every provider asks a
 * NetworkApiFactory for a Retrofit instance and has it build an implementation of the interface.
 * Most services use the unqualified factory. AnalyticsApi and SupportApi take factories qualified
 * by @Named constants from NetworkServiceModule, so their requests follow those factories' setup
 * instead.
 */
package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.AnalyticsApi
import com.belroro.repositories.source.network.api.AuthApi
import com.belroro.repositories.source.network.api.BasketApi
import com.belroro.repositories.source.network.api.BillingApi
import com.belroro.repositories.source.network.api.CommonApi
import com.belroro.repositories.source.network.api.ContentApi
import com.belroro.repositories.source.network.api.DevicesApi
import com.belroro.repositories.source.network.api.DownloadsApi
import com.belroro.repositories.source.network.api.ExperienceApi
import com.belroro.repositories.source.network.api.FavoritesApi
import com.belroro.repositories.source.network.api.ParentControlApi
import com.belroro.repositories.source.network.api.SearchApi
import com.belroro.repositories.source.network.api.ShowCasesApi
import com.belroro.repositories.source.network.api.TvApi
import com.belroro.repositories.source.network.api.SupportApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(value = [SingletonComponent::class])
class NetworkApiModule {
    @Singleton
    @Provides
    fun provideAnalyticsApi(@Named(NetworkServiceModule.ANALYTICS) networkApiFactory: NetworkApiFactory): AnalyticsApi {
        // Retrofit.create returns a proxy whose methods turn the interface's annotations into HTTP
        // calls; it throws if the class is not an interface.
        return networkApiFactory.createRetrofit().create(AnalyticsApi::class.java)
    }

    /**
     * AuthApi and every provider after it, except SupportApi, take the unqualified
     * NetworkApiFactory binding.
     */
    @Singleton
    @Provides
    fun provideAuthApi(networkApiFactory: NetworkApiFactory): AuthApi {
        // createRetrofit() runs once per service; @Singleton keeps it from running again on later
        // injections of the same API.
        return networkApiFactory.createRetrofit().create(AuthApi::class.java)
    }

    @Singleton
    @Provides
    fun provideBasketApi(networkApiFactory: NetworkApiFactory): BasketApi {
        return networkApiFactory.createRetrofit().create(BasketApi::class.java)
    }

    @Singleton
    @Provides
    fun provideBillingApi(networkApiFactory: NetworkApiFactory): BillingApi {
        // BillingApi shares the default factory with the auth and content services.
        return networkApiFactory.createRetrofit().create(BillingApi::class.java)
    }

    @Singleton
    @Provides
    fun provideCommonApi(networkApiFactory: NetworkApiFactory): CommonApi {
        return networkApiFactory.createRetrofit().create(CommonApi::class.java)
    }

    @Singleton
    @Provides
    fun provideContentApi(networkApiFactory: NetworkApiFactory): ContentApi {
        return networkApiFactory.createRetrofit().create(ContentApi::class.java)
    }

    @Singleton
    @Provides
    fun provideDevicesApi(networkApiFactory: NetworkApiFactory): DevicesApi {
        return networkApiFactory.createRetrofit().create(DevicesApi::class.java)
    }

    @Singleton
    @Provides
    fun provideDownloadsApi(networkApiFactory: NetworkApiFactory): DownloadsApi {
        return networkApiFactory.createRetrofit().create(DownloadsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideExperienceApi(networkApiFactory: NetworkApiFactory): ExperienceApi {
        return networkApiFactory.createRetrofit().create(ExperienceApi::class.java)
    }

    @Singleton
    @Provides
    fun provideFavoritesApi(networkApiFactory: NetworkApiFactory): FavoritesApi {
        return networkApiFactory.createRetrofit().create(FavoritesApi::class.java)
    }

    @Singleton
    @Provides
    fun provideParentControlApi(networkApiFactory: NetworkApiFactory): ParentControlApi {
        return networkApiFactory.createRetrofit().create(ParentControlApi::class.java)
    }

    @Singleton
    @Provides
    fun provideSearchApi(networkApiFactory: NetworkApiFactory): SearchApi {
        return networkApiFactory.createRetrofit().create(SearchApi::class.java)
    }

    @Singleton
    @Provides
    fun provideShowCasesApi(networkApiFactory: NetworkApiFactory): ShowCasesApi {
        return networkApiFactory.createRetrofit().create(ShowCasesApi::class.java)
    }

    @Singleton
    @Provides
    fun provideTvApi(networkApiFactory: NetworkApiFactory): TvApi {
        return networkApiFactory.createRetrofit().create(TvApi::class.java)
    }

    /**
     * Support requests go to the helpdesk host, not the gateway.
     */
    @Singleton
    @Provides
    fun provideSupportApi(@Named(NetworkServiceModule.ZENDESK) networkApiFactory: NetworkApiFactory): SupportApi {
        // Support calls use the factory qualified by NetworkServiceModule.ZENDESK, so they go
        // wherever that factory points instead of following the default setup.
        return networkApiFactory.createRetrofit().create(SupportApi::class.java)
    }
}
