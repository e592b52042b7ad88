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
public final class ProvidesUtilityModule_ProvideOkHttpClientFactory implements Factory<okhttp3.OkHttpClient> {
  private final ProvidesUtilityModule module;

  private ProvidesUtilityModule_ProvideOkHttpClientFactory(ProvidesUtilityModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static ProvidesUtilityModule_ProvideOkHttpClientFactory create(ProvidesUtilityModule module) {
    return new ProvidesUtilityModule_ProvideOkHttpClientFactory(module);
  }

  public static okhttp3.OkHttpClient provideOkHttpClient(ProvidesUtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
