/*
 * Builds CatalogueScreensResolver instances from a CommonRepository provider: create wraps the
 * provider, and get pulls a repository and hands it to newInstance. The Singleton scope is only
 * recorded as metadata; this factory caches nothing.
 */
package com.belroro.compose.catalogue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CatalogueScreensResolver_Factory implements Factory<CatalogueScreensResolver> {
  private final Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider;

  private CatalogueScreensResolver_Factory(Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public CatalogueScreensResolver get() {
    // Queries the provider on every call, so each resolver receives whatever repository the
    // provider hands out at that moment.
    return newInstance(commonRepositoryProvider.get());
  }

  public static CatalogueScreensResolver_Factory create(Provider<com.belroro.repositories.common.CommonRepository> commonRepositoryProvider) {
    return new CatalogueScreensResolver_Factory(commonRepositoryProvider);
  }

  /**
   * Direct constructor path for callers already holding a repository.
   */
  public static CatalogueScreensResolver newInstance(com.belroro.repositories.common.CommonRepository commonRepository) {
    return new CatalogueScreensResolver(commonRepository);
  }
}
