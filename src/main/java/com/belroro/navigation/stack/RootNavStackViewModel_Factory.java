/*
 * Builds RootNavStackViewModel objects for Dagger from providers of the main router and the
 * deeplink handler. create stores both providers, and get resolves them and passes the results to
 * newInstance, which calls the constructor. The factory holds no instance, so each request gets
 * its own view model.
 */
package com.belroro.navigation.stack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RootNavStackViewModel_Factory implements Factory<RootNavStackViewModel> {
  private final Provider<com.belroro.router.MainRouter> mainRouterProvider;

  private final Provider<com.belroro.utils.DeeplinkHandler> deeplinkHandlerProvider;

  private RootNavStackViewModel_Factory(Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.utils.DeeplinkHandler> deeplinkHandlerProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  /**
   * The providers are asked in argument order, router first, on every call, so each call yields a
   * new view model.
   */
  @Override
  public RootNavStackViewModel get() {
    return newInstance(mainRouterProvider.get(), deeplinkHandlerProvider.get());
  }

  public static RootNavStackViewModel_Factory create(Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.utils.DeeplinkHandler> deeplinkHandlerProvider) {
    return new RootNavStackViewModel_Factory(mainRouterProvider, deeplinkHandlerProvider);
  }

  /**
   * Builds the view model from ready values and skips the providers entirely.
   */
  public static RootNavStackViewModel newInstance(com.belroro.router.MainRouter mainRouter, com.belroro.utils.DeeplinkHandler deeplinkHandler) {
    return new RootNavStackViewModel(mainRouter, deeplinkHandler);
  }
}
