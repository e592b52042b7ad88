/*
 * Creates SyncDownloadsWorker for a given context and work parameters. The download service
 * repository, download repository and account manager come from the delegate factory's providers.
 */
package com.belroro.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncDownloadsWorker_Factory_Impl implements SyncDownloadsWorker.Factory {
  public final SyncDownloadsWorker_Factory delegateFactory;

  public SyncDownloadsWorker_Factory_Impl(SyncDownloadsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ListenableWorker create(Context context, WorkerParameters parameters) {
    // All three providers are resolved before construction on every create call, so if one throws,
    // creation stops and no worker is returned.
    var downloadServiceRepository = delegateFactory.downloadServiceRepositoryProvider.get();
    var downloadRepository = delegateFactory.downloadRepositoryProvider.get();
    var accountManager = delegateFactory.accountManagerProvider.get();
      return new SyncDownloadsWorker(context, parameters, downloadServiceRepository, downloadRepository, accountManager);
  }
}
