/*
 * Supplies CommonSettingsRepositoryImpl instances for Dagger from a DataStoreWrapper provider.
 * create() stores the provider. get() resolves the wrapper and passes it to newInstance(), which
 * calls the constructor, so each get() yields a new repository.
 */
package com.belroro.repositories.settings.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSettingsRepositoryImpl_Factory implements Factory<CommonSettingsRepositoryImpl> {
  /**
   * Typed against DataStoreWrapper rather than a concrete class, so the factory accepts whichever
   * implementation the graph binds.
   */
  private final Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider;

  private CommonSettingsRepositoryImpl_Factory(Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider) {
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
  }

  @Override
  public CommonSettingsRepositoryImpl get() {
    return newInstance(dataStoreWrapperProvider.get());
  }

  public static CommonSettingsRepositoryImpl_Factory create(Provider<com.belroro.repositories.settings.core.DataStoreWrapper> dataStoreWrapperProvider) {
    return new CommonSettingsRepositoryImpl_Factory(dataStoreWrapperProvider);
  }

  /**
   * Lets callers build the repository from a wrapper they already hold.
   */
  public static CommonSettingsRepositoryImpl newInstance(com.belroro.repositories.settings.core.DataStoreWrapper dataStoreWrapper) {
    return new CommonSettingsRepositoryImpl(dataStoreWrapper);
  }
}
