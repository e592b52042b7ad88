/*
 * Builds a TrailersActivityViewModel for Dagger from six injected providers. The constructor only
 * stores each Provider, and nothing is resolved until get() runs, so the graph can be wired before
 * any dependency exists. Each get() call asks every provider once and returns a new view model,
 * since the class keeps no instance of its own.
 */
package com.belroro.mvvm.main.trailers;

import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.favorites.FavoritesRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.PlayBackHelper;
import com.belroro.utils.ResourceReader;
import com.belroro.utils.SafeModeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrailersActivityViewModel_Factory implements Factory {
  /**
   * Provider fields are public and final, set once in the constructor and read only inside get().
   */
  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<PlayBackHelper> playBackHelperProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<ResourceReader> resourceReaderProvider;

  public final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public final Provider<SafeModeHelper> safeModeHelperProvider;

  public TrailersActivityViewModel_Factory(Provider<MainRouter> mainRouterProvider,
      Provider<PlayBackHelper> playBackHelperProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SafeModeHelper> safeModeHelperProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.playBackHelperProvider = playBackHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.safeModeHelperProvider = safeModeHelperProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in field order, and
   * that order must match the view model's constructor parameters.
   */
  @Override
  public final Object get() {
    return new TrailersActivityViewModel(mainRouterProvider.get(), playBackHelperProvider.get(), accountManagerProvider.get(), resourceReaderProvider.get(), favoritesRepositoryProvider.get(), safeModeHelperProvider.get());
  }
}
