/*
 * Creates SearchViewModel instances from five providers: show-case and search repositories, an app
 * launcher, the main router and a resource reader. The constructor only stores them, and get()
 * resolves each provider to build a new view model per call.
 */
package com.belroro.mvvm.search;

import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.search.SearchRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.AppLauncher;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implementing the raw Factory makes get() return Object, which the caller must cast to
 * SearchViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_Factory implements Factory {
  // Each field is final and public, assigned once in the constructor and read only by get().
  public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

  public final Provider<AppLauncher> appLauncherProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<ResourceReader> resReaderProvider;

  // Stores each provider without checking it. A null provider surfaces as a NullPointerException
  // in get(), not here.
  public SearchViewModel_Factory(Provider<ShowCasesRepository> showCasesRepositoryProvider,
      Provider<AppLauncher> appLauncherProvider, Provider<MainRouter> mainRouterProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ResourceReader> resReaderProvider) {
    this.showCasesRepositoryProvider = showCasesRepositoryProvider;
    this.appLauncherProvider = appLauncherProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.resReaderProvider = resReaderProvider;
  }

  // All five providers are asked again on each call.
  @Override
  public final Object get() {
    // Positional order matches the view model constructor: ShowCasesRepository, AppLauncher,
    // MainRouter, SearchRepository, then ResourceReader.
    return new SearchViewModel(showCasesRepositoryProvider.get(), appLauncherProvider.get(), mainRouterProvider.get(), searchRepositoryProvider.get(), resReaderProvider.get());
  }
}
