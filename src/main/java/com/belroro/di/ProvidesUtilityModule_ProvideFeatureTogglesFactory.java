package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidesUtilityModule_ProvideFeatureTogglesFactory implements Factory<valvovia.FeatureToggles> {
  private final ProvidesUtilityModule module;

  private final Provider<io.getunleash.android.DefaultUnleash> unleashProvider;

  private ProvidesUtilityModule_ProvideFeatureTogglesFactory(ProvidesUtilityModule module, Provider<io.getunleash.android.DefaultUnleash> unleashProvider) {
    this.module = module;
    this.unleashProvider = unleashProvider;
  }

  @Override
  public valvovia.FeatureToggles get() {
    return provideFeatureToggles(module, unleashProvider.get());
  }

  public static ProvidesUtilityModule_ProvideFeatureTogglesFactory create(ProvidesUtilityModule module, Provider<io.getunleash.android.DefaultUnleash> unleashProvider) {
    return new ProvidesUtilityModule_ProvideFeatureTogglesFactory(module, unleashProvider);
  }

  public static valvovia.FeatureToggles provideFeatureToggles(ProvidesUtilityModule instance, io.getunleash.android.DefaultUnleash unleash) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureToggles(unleash));
  }
}
