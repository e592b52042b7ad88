/*
 * Dagger factory for MediaScopeRepositoryImpl, which combines two network APIs with the device and
 * advertising repositories. get() pulls one instance from each of the four providers and hands
 * them to the constructor in the order the fields are declared.
 */
package com.belroro.di

import com.belroro.repositories.advert.AdvertisingRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.mediascope.MediaScopeRepositoryImpl
import com.belroro.repositories.source.network.api.CommonApi
import com.belroro.repositories.source.network.api.MediaScopeApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideMediaScopeRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val mediaScopeApiProvider: Provider<MediaScopeApi>,
    @JvmField val commonApiProvider: javax.inject.Provider<CommonApi>,
    @JvmField val deviceRepositoryProvider: javax.inject.Provider<DeviceRepository>,
    @JvmField val advertisingRepositoryProvider: javax.inject.Provider<AdvertisingRepository>,
) : Factory<Any> {
    /**
     * The MediaScopeApi field is typed as dagger.internal.Provider, while the other three are
     * javax.inject.Provider. Here each of them is only asked for get().
     */
    override fun get(): Any {
        val mediaScopeApi: MediaScopeApi = mediaScopeApiProvider.get()
        val commonApi: CommonApi = commonApiProvider.get()
        val deviceRepository: DeviceRepository = deviceRepositoryProvider.get()
        val advertisingRepository: AdvertisingRepository = advertisingRepositoryProvider.get()
        // The argument order must stay mediaScopeApi, commonApi, deviceRepository,
        // advertisingRepository to match the constructor's positional parameters.
        return MediaScopeRepositoryImpl(
            mediaScopeApi,
            commonApi,
            deviceRepository,
            advertisingRepository
        )
    }
}
