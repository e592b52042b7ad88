/*
 * Builds CommonRepositoryImpl around one CommonApi instance. create() keeps the API provider;
 * get() pulls the API from it and passes it to newInstance(), which calls the constructor.
 */
package com.belroro.repositories.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonRepositoryImpl_Factory implements Factory<CommonRepositoryImpl> {
  private final Provider<com.belroro.repositories.source.network.api.CommonApi> apiProvider;

  private CommonRepositoryImpl_Factory(Provider<com.belroro.repositories.source.network.api.CommonApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * No scope is recorded, so each call resolves the API again and returns a new repository rather
   * than a cached one.
   */
  @Override
  public CommonRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static CommonRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.network.api.CommonApi> apiProvider) {
    return new CommonRepositoryImpl_Factory(apiProvider);
  }

  public static CommonRepositoryImpl newInstance(com.belroro.repositories.source.network.api.CommonApi api) {
    return new CommonRepositoryImpl(api);
  }
}
