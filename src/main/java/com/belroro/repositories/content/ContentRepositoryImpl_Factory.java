/*
 * Builds ContentRepositoryImpl from the content API, the favorites repository and a Moshi
 * instance. create() stores the three providers, and each get() resolves them in constructor order
 * and hands them to newInstance().
 */
package com.belroro.repositories.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentRepositoryImpl_Factory implements Factory<ContentRepositoryImpl> {
  /**
   * Empty qualifier metadata means none of these three providers is qualified, so each is matched
   * by its type alone.
   */
  private final Provider<com.belroro.repositories.source.network.api.ContentApi> apiProvider;

  private final Provider<com.belroro.repositories.favorites.FavoritesRepository> favoritesProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  private ContentRepositoryImpl_Factory(Provider<com.belroro.repositories.source.network.api.ContentApi> apiProvider, Provider<com.belroro.repositories.favorites.FavoritesRepository> favoritesProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.apiProvider = apiProvider;
    this.favoritesProvider = favoritesProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Unscoped, so each call builds a new repository. The api, favorites and moshi providers are
   * asked in that order, so an exception from one skips the rest.
   */
  @Override
  public ContentRepositoryImpl get() {
    return newInstance(apiProvider.get(), favoritesProvider.get(), moshiProvider.get());
  }

  public static ContentRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.network.api.ContentApi> apiProvider, Provider<com.belroro.repositories.favorites.FavoritesRepository> favoritesProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new ContentRepositoryImpl_Factory(apiProvider, favoritesProvider, moshiProvider);
  }

  public static ContentRepositoryImpl newInstance(com.belroro.repositories.source.network.api.ContentApi api, com.belroro.repositories.favorites.FavoritesRepository favorites, com.squareup.moshi.Moshi moshi) {
    return new ContentRepositoryImpl(api, favorites, moshi);
  }
}
