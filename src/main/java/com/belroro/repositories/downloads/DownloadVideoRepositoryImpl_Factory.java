/*
 * Builds DownloadVideoRepositoryImpl from one DownloadVideoItemsDao. create() stores the DAO
 * provider, and get() resolves it and passes it to newInstance(), returning a new repository on
 * every call.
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
public final class DownloadVideoRepositoryImpl_Factory implements Factory<DownloadVideoRepositoryImpl> {
  /**
   * Same DAO type that DownloadRepositoryImpl_Factory takes alongside the downloads DAO.
   */
  private final Provider<com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao> daoProvider;

  private DownloadVideoRepositoryImpl_Factory(Provider<com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * No scope metadata is recorded, so no instance is cached here.
   */
  @Override
  public DownloadVideoRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }

  public static DownloadVideoRepositoryImpl_Factory create(Provider<com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao> daoProvider) {
    return new DownloadVideoRepositoryImpl_Factory(daoProvider);
  }

  public static DownloadVideoRepositoryImpl newInstance(com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao dao) {
    return new DownloadVideoRepositoryImpl(dao);
  }
}
