/*
 * Dagger factory that builds a FavoritesRepositoryImpl from a FavoritesApi, resolving the API
 * through its provider each time get() runs.
 */
package com.belroro.di

import com.belroro.repositories.favorites.FavoritesRepositoryImpl
import com.belroro.repositories.source.network.api.FavoritesApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideFavoritesRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val favoritesApiProvider: Provider<FavoritesApi>,
) : Factory<Any> {
    /**
     * Returns Any, so a caller that needs the repository's own methods must cast the result.
     */
    override fun get(): Any {
        val favoritesApi: FavoritesApi = favoritesApiProvider.get()
        return FavoritesRepositoryImpl(favoritesApi)
    }
}
