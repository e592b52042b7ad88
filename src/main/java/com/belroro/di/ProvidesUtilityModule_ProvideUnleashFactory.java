package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ProvidesUtilityModule_ProvideUnleashFactory implements Factory<io.getunleash.android.DefaultUnleash> {
  private final ProvidesUtilityModule module;

  private final Provider<android.content.Context> contextProvider;

  private ProvidesUtilityModule_ProvideUnleashFactory(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public io.getunleash.android.DefaultUnleash get() {
    return provideUnleash(module, contextProvider.get());
  }

  public static ProvidesUtilityModule_ProvideUnleashFactory create(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    return new ProvidesUtilityModule_ProvideUnleashFactory(module, contextProvider);
  }

  public static io.getunleash.android.DefaultUnleash provideUnleash(ProvidesUtilityModule instance, android.content.Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnleash(context));
  }
}
