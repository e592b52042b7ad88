/*
 * Builds PboErrorViewModel instances for Dagger from four providers: create stores the providers,
 * get resolves each of them on every call and hands the results to newInstance, which calls the
 * constructor. Callers that already hold the four dependencies can call newInstance directly and
 * skip the providers.
 */
package com.belroro.compose.errors.pbo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PboErrorViewModel_Factory implements Factory<PboErrorViewModel> {
  /**
   * Each provider is queried only inside get, so dependencies are looked up when a view model is
   * built, not when the factory is.
   */
  private final Provider<com.belroro.router.MainRouter> mainRouterProvider;

  private final Provider<com.belroro.router.SettingsRouter> settingsRouterProvider;

  private final Provider<com.belroro.utils.ResourceReader> resReaderProvider;

  private final Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private PboErrorViewModel_Factory(Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.router.SettingsRouter> settingsRouterProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.resReaderProvider = resReaderProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public PboErrorViewModel get() {
    // Providers are resolved in constructor order; whether each call yields a fresh object depends
    // on the bindings behind them.
    return newInstance(mainRouterProvider.get(), settingsRouterProvider.get(), resReaderProvider.get(), analyticsHelperProvider.get());
  }

  public static PboErrorViewModel_Factory create(Provider<com.belroro.router.MainRouter> mainRouterProvider, Provider<com.belroro.router.SettingsRouter> settingsRouterProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider) {
    return new PboErrorViewModel_Factory(mainRouterProvider, settingsRouterProvider, resReaderProvider, analyticsHelperProvider);
  }

  public static PboErrorViewModel newInstance(com.belroro.router.MainRouter mainRouter, com.belroro.router.SettingsRouter settingsRouter, com.belroro.utils.ResourceReader resReader, com.belroro.utils.analytics.helper.AnalyticsHelper analyticsHelper) {
    return new PboErrorViewModel(mainRouter, settingsRouter, resReader, analyticsHelper);
  }
}
