/*
 * Supplies DownloadSettingsRepositoryImpl instances for Dagger from a DataStoreWrapper provider.
 * get() resolves the wrapper and newInstance() passes it to the constructor, so every call returns
 * a new repository.
 */
package com.belroro.repositories.settings.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadSettingsRepositoryImpl_Factory implements Factory<DownloadSettingsRepositoryImpl> {
  /**
   * Yields a DataStoreWrapper, which is also the constructor's only argument.
   */
  private final Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreProvider;

  /**
   * Private, so only create() makes a factory.
   */
  private DownloadSettingsRepositoryImpl_Factory(Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DownloadSettingsRepositoryImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  public static DownloadSettingsRepositoryImpl_Factory create(Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreProvider) {
    return new DownloadSettingsRepositoryImpl_Factory(dataStoreProvider);
  }

  /**
   * Builds the repository from an already-resolved wrapper.
   */
  public static DownloadSettingsRepositoryImpl newInstance(com.belroro.repositories.settings.core.DataStoreWrapper dataStore) {
    return new DownloadSettingsRepositoryImpl(dataStore);
  }
}
