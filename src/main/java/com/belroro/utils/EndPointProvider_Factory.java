/*
 * Dagger factory that builds an EndPointProvider over a DataStoreWrapper. The binding is unscoped,
 * so each get() resolves the wrapper provider afresh and constructs a new EndPointProvider.
 * Whether the wrapper is shared depends on how its own binding is scoped.
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndPointProvider_Factory implements Factory<EndPointProvider> {
  private final Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider;

  private EndPointProvider_Factory(Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider) {
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
  }

  @Override
  public EndPointProvider get() {
    return newInstance(dataStoreWrapperProvider.get());
  }

  public static EndPointProvider_Factory create(Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider) {
    return new EndPointProvider_Factory(dataStoreWrapperProvider);
  }

  /**
   * Builds from an existing wrapper, bypassing the provider.
   */
  public static EndPointProvider newInstance(com.belroro.repositories.settings.core.DataStoreWrapper dataStoreWrapper) {
    return new EndPointProvider(dataStoreWrapper);
  }
}
