/*
 * Dagger factory that builds a PlayBackRepositoryImpl from a CommonApi and a Moshi instance,
 * resolving both through providers whenever get() is called.
 */
package com.belroro.di

import com.belroro.repositories.playback.PlayBackRepositoryImpl
import com.belroro.repositories.source.network.api.CommonApi
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvidePlayBackRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val commonApiProvider: Provider<CommonApi>,
    @JvmField val moshiProvider: Provider<Moshi>,
) : Factory<Any> {
    /**
     * Returns Any. The CommonApi is fetched before Moshi, matching their order in the constructor
     * call.
     */
    override fun get(): Any {
        val commonApi: CommonApi = commonApiProvider.get()
        val moshi: Moshi = moshiProvider.get()
        return PlayBackRepositoryImpl(commonApi, moshi)
    }
}
