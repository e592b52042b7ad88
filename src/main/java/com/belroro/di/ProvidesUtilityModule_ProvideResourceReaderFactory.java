package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvidesUtilityModule_ProvideResourceReaderFactory implements Factory<com.belroro.utils.ResourceReader> {
  private final ProvidesUtilityModule module;

  private final Provider<com.belroro.utils.ContextResReader> resourceReaderProvider;

  private ProvidesUtilityModule_ProvideResourceReaderFactory(ProvidesUtilityModule module, Provider<com.belroro.utils.ContextResReader> resourceReaderProvider) {
    this.module = module;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public com.belroro.utils.ResourceReader get() {
    return provideResourceReader(module, resourceReaderProvider.get());
  }

  public static ProvidesUtilityModule_ProvideResourceReaderFactory create(ProvidesUtilityModule module, Provider<com.belroro.utils.ContextResReader> resourceReaderProvider) {
    return new ProvidesUtilityModule_ProvideResourceReaderFactory(module, resourceReaderProvider);
  }

  public static com.belroro.utils.ResourceReader provideResourceReader(ProvidesUtilityModule instance, com.belroro.utils.ContextResReader resourceReader) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceReader(resourceReader));
  }
}
