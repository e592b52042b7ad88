/*
 * Supplies DataStoreWrapperImpl instances for Dagger, each wrapping the Preferences DataStore
 * obtained from the stored provider. create() keeps the provider, get() resolves the store, and
 * newInstance() calls the constructor.
 */
package com.belroro.repositories.settings.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The factory itself adds no caching, so get() builds a new wrapper per call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataStoreWrapperImpl_Factory implements Factory<DataStoreWrapperImpl> {
  private final Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> dataStoreProvider;

  private DataStoreWrapperImpl_Factory(Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataStoreWrapperImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  public static DataStoreWrapperImpl_Factory create(Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> dataStoreProvider) {
    return new DataStoreWrapperImpl_Factory(dataStoreProvider);
  }

  /**
   * Accepts the DataStore directly, bypassing the provider.
   */
  public static DataStoreWrapperImpl newInstance(androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> dataStore) {
    return new DataStoreWrapperImpl(dataStore);
  }
}
