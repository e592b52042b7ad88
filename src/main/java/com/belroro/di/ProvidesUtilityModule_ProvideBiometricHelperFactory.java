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
public final class ProvidesUtilityModule_ProvideBiometricHelperFactory implements Factory<com.belroro.utils.BiometricHelper> {
  private final ProvidesUtilityModule module;

  private final Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider;

  private final Provider<com.belroro.utils.ResourceReader> resourceReaderProvider;

  private ProvidesUtilityModule_ProvideBiometricHelperFactory(ProvidesUtilityModule module, Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider, Provider<com.belroro.utils.ResourceReader> resourceReaderProvider) {
    this.module = module;
    this.currentActivityHelperProvider = currentActivityHelperProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public com.belroro.utils.BiometricHelper get() {
    return provideBiometricHelper(module, currentActivityHelperProvider.get(), resourceReaderProvider.get());
  }

  public static ProvidesUtilityModule_ProvideBiometricHelperFactory create(ProvidesUtilityModule module, Provider<com.belroro.utils.CurrentActivityHelper> currentActivityHelperProvider, Provider<com.belroro.utils.ResourceReader> resourceReaderProvider) {
    return new ProvidesUtilityModule_ProvideBiometricHelperFactory(module, currentActivityHelperProvider, resourceReaderProvider);
  }

  public static com.belroro.utils.BiometricHelper provideBiometricHelper(ProvidesUtilityModule instance, com.belroro.utils.CurrentActivityHelper currentActivityHelper, com.belroro.utils.ResourceReader resourceReader) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricHelper(currentActivityHelper, resourceReader));
  }
}
