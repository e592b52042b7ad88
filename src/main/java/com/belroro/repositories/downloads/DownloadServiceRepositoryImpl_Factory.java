/*
 * Builds DownloadServiceRepositoryImpl around a DownloadsApi network interface. create() stores
 * the API provider, and each get() resolves it and calls newInstance(), so every call returns a
 * new, unscoped repository.
 */
package com.belroro.repositories.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadServiceRepositoryImpl_Factory implements Factory<DownloadServiceRepositoryImpl> {
  private final Provider<com.belroro.repositories.source.network.api.DownloadsApi> downloadsApiProvider;

  private DownloadServiceRepositoryImpl_Factory(Provider<com.belroro.repositories.source.network.api.DownloadsApi> downloadsApiProvider) {
    this.downloadsApiProvider = downloadsApiProvider;
  }

  @Override
  public DownloadServiceRepositoryImpl get() {
    return newInstance(downloadsApiProvider.get());
  }

  public static DownloadServiceRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.network.api.DownloadsApi> downloadsApiProvider) {
    return new DownloadServiceRepositoryImpl_Factory(downloadsApiProvider);
  }

  /**
   * Constructor call without Dagger, for callers that already hold a DownloadsApi; it performs no
   * lookup of its own.
   */
  public static DownloadServiceRepositoryImpl newInstance(com.belroro.repositories.source.network.api.DownloadsApi downloadsApi) {
    return new DownloadServiceRepositoryImpl(downloadsApi);
  }
}
