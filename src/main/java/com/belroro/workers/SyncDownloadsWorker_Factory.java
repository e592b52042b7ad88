/*
 * Dagger-made holder for the three providers that SyncDownloadsWorker needs; it has no get method,
 * and each final field is set once by the constructor.
 */
package com.belroro.workers;

import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.downloads.DownloadRepository;
import com.belroro.repositories.downloads.DownloadServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Holds the providers of the worker's injected dependencies, in constructor order;
 * SyncDownloadsWorker_Factory_Impl reads them on every create call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncDownloadsWorker_Factory {
  public final Provider<DownloadServiceRepository> downloadServiceRepositoryProvider;

  public final Provider<DownloadRepository> downloadRepositoryProvider;

  public final Provider<AccountManager> accountManagerProvider;

  /**
   * Stores the service repository, download repository and account manager providers in parameter
   * order without calling them, so none of those objects is built until a worker is made.
   */
  public SyncDownloadsWorker_Factory(Provider<DownloadServiceRepository> downloadServiceRepositoryProvider, Provider<DownloadRepository> downloadRepositoryProvider, Provider<AccountManager> accountManagerProvider) {
    this.downloadServiceRepositoryProvider = downloadServiceRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }
}
