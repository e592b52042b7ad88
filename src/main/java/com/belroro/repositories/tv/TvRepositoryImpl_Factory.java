/*
 * Supplies TvRepositoryImpl instances for Dagger from a TvApi provider. create() stores the
 * provider. get() resolves the API and passes it to newInstance(), which calls the constructor and
 * produces a new repository each time.
 */
package com.belroro.repositories.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvRepositoryImpl_Factory implements Factory<TvRepositoryImpl> {
  private final Provider<com.belroro.repositories.source.network.api.TvApi> tvApiProvider;

  private TvRepositoryImpl_Factory(Provider<com.belroro.repositories.source.network.api.TvApi> tvApiProvider) {
    this.tvApiProvider = tvApiProvider;
  }

  @Override
  public TvRepositoryImpl get() {
    return newInstance(tvApiProvider.get());
  }

  public static TvRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.network.api.TvApi> tvApiProvider) {
    return new TvRepositoryImpl_Factory(tvApiProvider);
  }

  /**
   * Used when the API is already resolved, with no provider involved.
   */
  public static TvRepositoryImpl newInstance(com.belroro.repositories.source.network.api.TvApi tvApi) {
    return new TvRepositoryImpl(tvApi);
  }
}
