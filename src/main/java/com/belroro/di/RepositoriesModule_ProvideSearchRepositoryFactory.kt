/*
 * Dagger factory that supplies a SearchRepositoryImpl, which depends on two network APIs: a
 * SearchApi and an ExperienceApi. Its Factory type names the concrete class, so the result of
 * get() needs no cast at the call site.
 */
package com.belroro.di

import com.belroro.repositories.search.SearchRepositoryImpl
import com.belroro.repositories.source.network.api.ExperienceApi
import com.belroro.repositories.source.network.api.SearchApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new SearchRepositoryImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideSearchRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val searchApiProvider: Provider<SearchApi>,
  @JvmField val experienceApiProvider: Provider<ExperienceApi>
) : Factory<SearchRepositoryImpl> {
  /**
   * SearchApi is resolved before ExperienceApi because Kotlin evaluates arguments left to right.
   */
  override fun `get`(): SearchRepositoryImpl = SearchRepositoryImpl(searchApiProvider.get(), experienceApiProvider.get())
}
