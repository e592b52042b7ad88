/*
 * Builds RootedDeviceViewModel instances for Dagger: create wraps two providers, get resolves both
 * on every call and passes the results to newInstance, which calls the constructor directly.
 */
package com.belroro.compose.errors.rooted_device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RootedDeviceViewModel_Factory implements Factory<RootedDeviceViewModel> {
  /**
   * Providers are held instead of their values, so lookups happen once per built view model.
   */
  private final Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider;

  private final Provider<com.belroro.utils.ResourceReader> resReaderProvider;

  private RootedDeviceViewModel_Factory(Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.resReaderProvider = resReaderProvider;
  }

  @Override
  public RootedDeviceViewModel get() {
    // Argument order must match the constructor: analytics helper first, resource reader second.
    return newInstance(analyticsHelperProvider.get(), resReaderProvider.get());
  }

  public static RootedDeviceViewModel_Factory create(Provider<com.belroro.utils.analytics.helper.AnalyticsHelper> analyticsHelperProvider, Provider<com.belroro.utils.ResourceReader> resReaderProvider) {
    return new RootedDeviceViewModel_Factory(analyticsHelperProvider, resReaderProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static RootedDeviceViewModel newInstance(com.belroro.utils.analytics.helper.AnalyticsHelper analyticsHelper, com.belroro.utils.ResourceReader resReader) {
    return new RootedDeviceViewModel(analyticsHelper, resReader);
  }
}
