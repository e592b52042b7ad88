/*
 * Supplies SettingsDebugRepositoryImpl instances for Dagger, built over a DataStoreWrapper.
 * create() stores the wrapper's provider. get() resolves it and calls newInstance(), which runs
 * the constructor and gives a new repository on each call.
 */
package com.belroro.repositories.settings.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsDebugRepositoryImpl_Factory implements Factory<SettingsDebugRepositoryImpl> {
  /**
   * Holds the provider rather than the wrapper, so the wrapper is requested only when get() is
   * called.
   */
  private final Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider;

  private SettingsDebugRepositoryImpl_Factory(Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider) {
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
  }

  @Override
  public SettingsDebugRepositoryImpl get() {
    return newInstance(dataStoreWrapperProvider.get());
  }

  public static SettingsDebugRepositoryImpl_Factory create(Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider) {
    return new SettingsDebugRepositoryImpl_Factory(dataStoreWrapperProvider);
  }

  /**
   * Direct path for callers that already have a wrapper.
   */
  public static SettingsDebugRepositoryImpl newInstance(com.belroro.repositories.settings.core.DataStoreWrapper dataStoreWrapper) {
    return new SettingsDebugRepositoryImpl(dataStoreWrapper);
  }
}
