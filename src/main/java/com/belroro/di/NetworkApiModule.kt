package com.belroro.di

import com.belroro.repositories.source.network.NetworkApiFactory
import com.belroro.repositories.source.network.api.AnalyticsApi
import com.belroro.repositories.source.network.api.AuthApi
import com.belroro.repositories.source.network.api.BillingApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(value = [SingletonComponent::class])
class NetworkApiModule {
    /**
     * Singleton, so the Retrofit service is created once. Each API calls createRetrofit()
     * separately rather than sharing one call.
     */
    @Singleton
    @Provides
    fun provideAnalyticsApi(networkApiFactory: NetworkApiFactory): AnalyticsApi {
        // create() builds a proxy implementing AnalyticsApi from its annotated methods.
        return networkApiFactory.createRetrofit().create(AnalyticsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAuthApi(networkApiFactory: NetworkApiFactory): AuthApi {
        return networkApiFactory.createRetrofit().create(AuthApi::class.java)
    }

    @Singleton
    @Provides
    fun provideBillingApi(networkApiFactory: NetworkApiFactory): BillingApi {
        return networkApiFactory.createRetrofit().create(BillingApi::class.java)
    }
}
