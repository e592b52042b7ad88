/*
 * Builds a video catalogue view model from five dependency providers that are stored at
 * construction. Each call to get asks every provider for a value and passes the results straight
 * to the view model constructor: show cases, content, common, main router, then geo error
 * observer. So each call yields a new view model, while whether the dependencies themselves are
 * shared depends on the providers given.
 */
package com.belroro.mvvm.catalogue.video;

import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.common.CommonRepository;
import com.belroro.repositories.content.ContentRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.GeoErrorObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CatalogueVideoViewModel_Factory implements Factory {
  public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<MainRouter> mainRouterProvider;

  public final Provider<GeoErrorObserver> geoErrorObserverProvider;

  public CatalogueVideoViewModel_Factory(
      Provider<ShowCasesRepository> showCasesRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<MainRouter> mainRouterProvider,
      Provider<GeoErrorObserver> geoErrorObserverProvider) {
    this.showCasesRepositoryProvider = showCasesRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.geoErrorObserverProvider = geoErrorObserverProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers are
    // not asked and no view model is built.
    return new CatalogueVideoViewModel(showCasesRepositoryProvider.get(), contentRepositoryProvider.get(), commonRepositoryProvider.get(), mainRouterProvider.get(), geoErrorObserverProvider.get());
  }
}
