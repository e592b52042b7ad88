/*
 * Dagger factory that builds a new BiometricHelper on each get(), taking a CurrentActivityHelper
 * and a ResourceReader from its providers at that moment. Unlike most factories here, it has no
 * create() or newInstance(), so callers use the public constructor.
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricHelper_Factory implements Factory<BiometricHelper> {
  private final Provider<CurrentActivityHelper> currentActivityHelperProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public BiometricHelper_Factory(Provider<CurrentActivityHelper> currentActivityHelperProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.currentActivityHelperProvider = currentActivityHelperProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public BiometricHelper get() {
    // If either provider throws, no helper is built and the exception propagates.
    return new BiometricHelper(currentActivityHelperProvider.get(), resourceReaderProvider.get());
  }
}
