/*
 * Builds DownloadRepositoryImpl on top of two database DAOs, one for downloads and one for
 * download video items. create() stores the DAO providers, and each get() resolves both and passes
 * them to newInstance(), giving a new repository per call.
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
public final class DownloadRepositoryImpl_Factory implements Factory<DownloadRepositoryImpl> {
  private final Provider<com.belroro.repositories.source.database.app.dao.DownloadsDao> downloadsDaoProvider;

  /**
   * The same DownloadVideoItemsDao type is also the sole dependency of
   * DownloadVideoRepositoryImpl_Factory; whether the two repositories see one DAO object depends
   * on this provider's binding.
   */
  private final Provider<com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao> downloadVideoItemsDaoProvider;

  private DownloadRepositoryImpl_Factory(Provider<com.belroro.repositories.source.database.app.dao.DownloadsDao> downloadsDaoProvider, Provider<com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao> downloadVideoItemsDaoProvider) {
    this.downloadsDaoProvider = downloadsDaoProvider;
    this.downloadVideoItemsDaoProvider = downloadVideoItemsDaoProvider;
  }

  /**
   * The downloads DAO is fetched before the video items DAO, the order the constructor expects.
   */
  @Override
  public DownloadRepositoryImpl get() {
    return newInstance(downloadsDaoProvider.get(), downloadVideoItemsDaoProvider.get());
  }

  public static DownloadRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.database.app.dao.DownloadsDao> downloadsDaoProvider, Provider<com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao> downloadVideoItemsDaoProvider) {
    return new DownloadRepositoryImpl_Factory(downloadsDaoProvider, downloadVideoItemsDaoProvider);
  }

  public static DownloadRepositoryImpl newInstance(com.belroro.repositories.source.database.app.dao.DownloadsDao downloadsDao, com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao downloadVideoItemsDao) {
    return new DownloadRepositoryImpl(downloadsDao, downloadVideoItemsDao);
  }
}
