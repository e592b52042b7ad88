/*
 * Dagger factory that builds ForceUpdateViewModel from providers for its three dependencies. The
 * get method asks each provider for a value on every call and passes those values to newInstance,
 * a plain constructor call. The create method is the only way to obtain a factory, because the
 * constructor is private.
 */
package com.belroro.compose.errors.force_update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForceUpdateViewModel_Factory implements Factory<ForceUpdateViewModel> {
  private final Provider<com.belroro.utils.AppLauncher> appLauncherProvider;

  private final Provider<com.belroro.utils.ResourceReader> resReaderProvider;

  private final Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider;

  private ForceUpdateViewModel_Factory(Provider<com.belroro.utils.AppLauncher> appLauncherProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider) {
    this.appLauncherProvider = appLauncherProvider;
    this.resReaderProvider = resReaderProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ForceUpdateViewModel get() {
    // The arguments follow the constructor's order. Whether repeated calls share the same
    // dependency objects depends on the providers, not on this factory.
    return newInstance(appLauncherProvider.get(), resReaderProvider.get(), analyticsHelperProvider.get());
  }

  public static ForceUpdateViewModel_Factory create(Provider<com.belroro.utils.AppLauncher> appLauncherProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider, Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider) {
    return new ForceUpdateViewModel_Factory(appLauncherProvider, resReaderProvider, analyticsHelperProvider);
  }

  /**
   * Callers that already hold the three dependencies can build the view model here without any
   * providers.
   */
  public static ForceUpdateViewModel newInstance(com.belroro.utils.AppLauncher appLauncher, com.belroro.utils.ResourceReader resReader, com.belroro.utils.analytics.helper.AnalyticsHelper analyticsHelper) {
    return new ForceUpdateViewModel(appLauncher, resReader, analyticsHelper);
  }
}
