/*
 * Dagger factory that creates a TvRepositoryImpl from a TvApi, asking its provider for the API
 * every time get() is called.
 */
package com.belroro.di

import com.belroro.repositories.source.network.api.TvApi
import com.belroro.repositories.tv.TvRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideTvRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val tvApiProvider: Provider<TvApi>,
) : Factory<Any> {
    /**
     * Returns Any, so the caller casts the result to the TV repository type.
     */
    override fun get(): Any {
        val tvApi: TvApi = tvApiProvider.get()
        return TvRepositoryImpl(tvApi)
    }
}
