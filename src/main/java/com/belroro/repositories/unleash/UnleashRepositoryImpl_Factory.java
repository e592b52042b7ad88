/*
 * Supplies UnleashRepositoryImpl instances for Dagger, each wrapping the DefaultUnleash client
 * taken from the stored provider. get() resolves the client and newInstance() calls the
 * constructor, so every call returns a new repository around whatever client the provider gives.
 */
package com.belroro.repositories.unleash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnleashRepositoryImpl_Factory implements Factory<UnleashRepositoryImpl> {
  private final Provider<io.getunleash.android.DefaultUnleash> unleashProvider;

  private UnleashRepositoryImpl_Factory(Provider<io.getunleash.android.DefaultUnleash> unleashProvider) {
    this.unleashProvider = unleashProvider;
  }

  @Override
  public UnleashRepositoryImpl get() {
    return newInstance(unleashProvider.get());
  }

  public static UnleashRepositoryImpl_Factory create(Provider<io.getunleash.android.DefaultUnleash> unleashProvider) {
    return new UnleashRepositoryImpl_Factory(unleashProvider);
  }

  /**
   * Direct construction from a client already in hand.
   */
  public static UnleashRepositoryImpl newInstance(io.getunleash.android.DefaultUnleash unleash) {
    return new UnleashRepositoryImpl(unleash);
  }
}
