/*
 * Builds FavoritesRepositoryImpl from a FavoritesApi provider. create() stores it, and each get()
 * resolves the API and passes it to newInstance(), which calls the constructor.
 */
package com.belroro.repositories.favorites;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesRepositoryImpl_Factory implements Factory<FavoritesRepositoryImpl> {
  private final Provider<com.belroro.repositories.source.network.api.FavoritesApi> apiProvider;

  private FavoritesRepositoryImpl_Factory(Provider<com.belroro.repositories.source.network.api.FavoritesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Unscoped, so each call returns a new repository. The showcases and content factories take the
   * FavoritesRepository interface, and which object they receive is settled by that binding, not
   * here.
   */
  @Override
  public FavoritesRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static FavoritesRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.network.api.FavoritesApi> apiProvider) {
    return new FavoritesRepositoryImpl_Factory(apiProvider);
  }

  public static FavoritesRepositoryImpl newInstance(com.belroro.repositories.source.network.api.FavoritesApi api) {
    return new FavoritesRepositoryImpl(api);
  }
}
