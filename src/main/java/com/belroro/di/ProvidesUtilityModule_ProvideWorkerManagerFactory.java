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
public final class ProvidesUtilityModule_ProvideWorkerManagerFactory implements Factory<androidx.work.WorkManager> {
  private final ProvidesUtilityModule module;

  private final Provider<android.content.Context> contextProvider;

  private ProvidesUtilityModule_ProvideWorkerManagerFactory(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public androidx.work.WorkManager get() {
    return provideWorkerManager(module, contextProvider.get());
  }

  public static ProvidesUtilityModule_ProvideWorkerManagerFactory create(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    return new ProvidesUtilityModule_ProvideWorkerManagerFactory(module, contextProvider);
  }

  public static androidx.work.WorkManager provideWorkerManager(ProvidesUtilityModule instance, android.content.Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerManager(context));
  }
}
