/*
 * Supplies SecuritySettingsRepositoryImpl instances for Dagger from a DataStoreWrapper provider.
 * create() stores the provider. get() resolves the wrapper and newInstance() calls the
 * constructor, so each call builds a new repository.
 */
package com.belroro.repositories.settings.security;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecuritySettingsRepositoryImpl_Factory implements Factory<SecuritySettingsRepositoryImpl> {
  /**
   * Resolved on each get() call, never earlier.
   */
  private final Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreProvider;

  /**
   * Private, so create() is the only entry point.
   */
  private SecuritySettingsRepositoryImpl_Factory(Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SecuritySettingsRepositoryImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  public static SecuritySettingsRepositoryImpl_Factory create(Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreProvider) {
    return new SecuritySettingsRepositoryImpl_Factory(dataStoreProvider);
  }

  /**
   * Builds the repository from a wrapper already in hand, skipping the provider.
   */
  public static SecuritySettingsRepositoryImpl newInstance(com.belroro.repositories.settings.core.DataStoreWrapper dataStore) {
    return new SecuritySettingsRepositoryImpl(dataStore);
  }
}
