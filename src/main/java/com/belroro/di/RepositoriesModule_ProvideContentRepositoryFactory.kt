/*
 * Provides ContentRepositoryImpl from a content API client, the favorites repository and Moshi,
 * all resolved at get() time.
 */
package com.belroro.di

import com.belroro.repositories.content.ContentRepositoryImpl
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.source.network.api.ContentApi
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The API client comes through Dagger's internal Provider while the other two use
 * javax.inject.Provider. All three are read the same way, with get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepositoriesModule_ProvideContentRepositoryFactory(
  module: RepositoriesModule,
  @JvmField val contentApiProvider: dagger.internal.Provider<ContentApi>,
  @JvmField val favoritesRepositoryProvider: Provider<FavoritesRepository>,
  @JvmField val moshiProvider: Provider<Moshi>
) : Factory<ContentRepositoryImpl> {
  override fun `get`(): ContentRepositoryImpl = ContentRepositoryImpl(contentApiProvider.get(),
      favoritesRepositoryProvider.get(), moshiProvider.get())
}
