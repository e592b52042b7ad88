/*
 * Builds DownloadStateWorker from the caller's context and work parameters. The download, settings
 * and experience repositories, the network state and the account manager are pulled from the
 * delegate factory's providers.
 */
package com.belroro.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadStateWorker_Factory_Impl implements DownloadStateWorker.Factory {
  public final DownloadStateWorker_Factory delegateFactory;

  public DownloadStateWorker_Factory_Impl(DownloadStateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ListenableWorker create(Context context, WorkerParameters parameters) {
    // The five providers are resolved in this order before construction on every create call, so
    // if any provider throws, no worker is built.
    var downloadRepository = delegateFactory.downloadRepositoryProvider.get();
    var networkState = delegateFactory.networkStateProvider.get();
    var settingsRepository = delegateFactory.settingsRepositoryProvider.get();
    var experienceRepository = delegateFactory.experienceRepositoryProvider.get();
    var accountManager = delegateFactory.accountManagerProvider.get();
      // Arguments follow the DownloadStateWorker constructor's parameter order.
      return new DownloadStateWorker(context, parameters, downloadRepository, networkState, settingsRepository, experienceRepository, accountManager);
  }
}
