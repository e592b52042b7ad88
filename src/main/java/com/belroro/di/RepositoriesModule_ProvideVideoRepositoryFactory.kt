/*
 * Dagger factory that produces a ShowCasesRepositoryImpl from a ShowCasesApi plus a
 * FavoritesRepository. Building it therefore requires the graph to be able to supply a
 * FavoritesRepository as well as the API.
 */
package com.belroro.di

import com.belroro.repositories.cases.ShowCasesRepositoryImpl
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.source.network.api.ShowCasesApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new ShowCasesRepositoryImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideVideoRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val showCasesApiProvider: Provider<ShowCasesApi>,
  @JvmField val favoritesRepositoryProvider: Provider<FavoritesRepository>
) : Factory<ShowCasesRepositoryImpl> {
  /**
   * The ShowCasesApi is fetched first and the FavoritesRepository second, matching the
   * constructor's two positional parameters.
   */
  override fun `get`(): ShowCasesRepositoryImpl = ShowCasesRepositoryImpl(showCasesApiProvider.get(), favoritesRepositoryProvider.get())
}
