package com.belroro.di

import com.belroro.repositories.cases.ShowCasesRepositoryImpl
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.source.network.api.ExperienceApi
import com.belroro.repositories.source.network.api.ShowCasesApi
import com.belroro.utils.GeoErrorObserver
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideVideoRepositoryFactory(
    module: RepositoriesModule,
    @JvmField val favoritesRepositoryProvider: dagger.internal.Provider<FavoritesRepository>,
    @JvmField val showCasesApiProvider: Provider<ShowCasesApi>,
    @JvmField val experienceApiProvider: Provider<ExperienceApi>,
    @JvmField val geoErrorObserverProvider: Provider<GeoErrorObserver>,
) : Factory<Any> {
    /**
     * This factory builds a ShowCasesRepositoryImpl, which is the type that consumers of this
     * binding receive.
     */
    override fun get(): Any {
        val showCasesApi: ShowCasesApi = showCasesApiProvider.get()
        val experienceApi: ExperienceApi = experienceApiProvider.get()
        val geoErrorObserver: GeoErrorObserver = geoErrorObserverProvider.get()
        // FavoritesRepository is resolved last and passed last, and it comes through
        // dagger.internal.Provider while the others use javax.inject.Provider.
        val favoritesRepository: FavoritesRepository = favoritesRepositoryProvider.get()
        return ShowCasesRepositoryImpl(
            showCasesApi,
            experienceApi,
            geoErrorObserver,
            favoritesRepository
        )
    }
}
