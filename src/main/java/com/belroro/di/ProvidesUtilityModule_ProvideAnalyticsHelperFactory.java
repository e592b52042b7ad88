/*
 * Turns an AnalyticsHelperImpl from its provider into the AnalyticsHelper binding by passing it to
 * ProvidesUtilityModule.provideAnalyticsHelper, whose result must be non-null. Both types are
 * written with full package names, as neither is imported.
 */
package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded as metadata only; nothing in get caches the helper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidesUtilityModule_ProvideAnalyticsHelperFactory implements Factory<com.belroro.utils.analytics.helper.AnalyticsHelper> {
  private final ProvidesUtilityModule module;

  private final Provider<com.belroro.utils.analytics.helper.AnalyticsHelperImpl> analyticsHelperProvider;

  private ProvidesUtilityModule_ProvideAnalyticsHelperFactory(ProvidesUtilityModule module, Provider<com.belroro.utils.analytics.helper.AnalyticsHelperImpl> analyticsHelperProvider) {
    this.module = module;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public com.belroro.utils.analytics.helper.AnalyticsHelper get() {
    // The implementation is fetched from analyticsHelperProvider on each call, before the module
    // method runs.
    return provideAnalyticsHelper(module, analyticsHelperProvider.get());
  }

  public static ProvidesUtilityModule_ProvideAnalyticsHelperFactory create(ProvidesUtilityModule module, Provider<com.belroro.utils.analytics.helper.AnalyticsHelperImpl> analyticsHelperProvider) {
    return new ProvidesUtilityModule_ProvideAnalyticsHelperFactory(module, analyticsHelperProvider);
  }

  /**
   * Accepts an already built AnalyticsHelperImpl for callers that bypass the provider.
   */
  public static com.belroro.utils.analytics.helper.AnalyticsHelper provideAnalyticsHelper(ProvidesUtilityModule instance, com.belroro.utils.analytics.helper.AnalyticsHelperImpl analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsHelper(analyticsHelper));
  }
}
