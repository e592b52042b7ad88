/*
 * Dagger Factory that builds a CollectionViewModel from a router and a show-cases repository. Both
 * dependencies arrive as Providers through the constructor and are resolved only when get() runs.
 */
package com.belroro.mvvm.video.collection;

import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.router.MainRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionViewModel_Factory implements Factory {
  public final Provider<MainRouter> routerProvider;
  public final Provider<ShowCasesRepository> repositoryProvider;

  public CollectionViewModel_Factory(Provider<MainRouter> routerProvider,
      Provider<ShowCasesRepository> repositoryProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    // Each call asks both providers again and returns a new view model, since this factory caches
    // nothing.
    return new CollectionViewModel(routerProvider.get(), repositoryProvider.get());
  }
}
