package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ProvidesUtilityModule_ProvideContentResolverFactory implements Factory<android.content.ContentResolver> {
  private final ProvidesUtilityModule module;

  private final Provider<android.content.Context> contextProvider;

  private ProvidesUtilityModule_ProvideContentResolverFactory(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public android.content.ContentResolver get() {
    return provideContentResolver(module, contextProvider.get());
  }

  public static ProvidesUtilityModule_ProvideContentResolverFactory create(ProvidesUtilityModule module, Provider<android.content.Context> contextProvider) {
    return new ProvidesUtilityModule_ProvideContentResolverFactory(module, contextProvider);
  }

  public static android.content.ContentResolver provideContentResolver(ProvidesUtilityModule instance, android.content.Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
