/*
 * Builds ShowCasesRepositoryImpl from the showcases API and the favorites repository. create()
 * stores the two providers, and each get() resolves both and passes them to newInstance(), so
 * every call creates a new repository.
 */
package com.belroro.repositories.cases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowCasesRepositoryImpl_Factory implements Factory<ShowCasesRepositoryImpl> {
  private final Provider<com.belroro.repositories.source.network.api.ShowCasesApi> showCasesApiProvider;

  /**
   * Depends on the FavoritesRepository interface, the same type ContentRepositoryImpl_Factory
   * takes. The binding behind this provider decides which implementation arrives and whether it is
   * shared.
   */
  private final Provider<com.belroro.repositories.favorites.FavoritesRepository> favoritesRepositoryProvider;

  private ShowCasesRepositoryImpl_Factory(Provider<com.belroro.repositories.source.network.api.ShowCasesApi> showCasesApiProvider, Provider<com.belroro.repositories.favorites.FavoritesRepository> favoritesRepositoryProvider) {
    this.showCasesApiProvider = showCasesApiProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  /**
   * The API provider is resolved before the favorites provider, matching the constructor order.
   */
  @Override
  public ShowCasesRepositoryImpl get() {
    return newInstance(showCasesApiProvider.get(), favoritesRepositoryProvider.get());
  }

  public static ShowCasesRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.network.api.ShowCasesApi> showCasesApiProvider, Provider<com.belroro.repositories.favorites.FavoritesRepository> favoritesRepositoryProvider) {
    return new ShowCasesRepositoryImpl_Factory(showCasesApiProvider, favoritesRepositoryProvider);
  }

  public static ShowCasesRepositoryImpl newInstance(com.belroro.repositories.source.network.api.ShowCasesApi showCasesApi, com.belroro.repositories.favorites.FavoritesRepository favoritesRepository) {
    return new ShowCasesRepositoryImpl(showCasesApi, favoritesRepository);
  }
}
