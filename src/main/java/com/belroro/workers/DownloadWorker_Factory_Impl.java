package com.belroro.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Builds DownloadWorker, where only context and parameters come from the caller and the other ten
 * arguments come from providers.
 */
@DaggerGenerated
public final class DownloadWorker_Factory_Impl implements DownloadWorker.Factory {
  public final DownloadWorker_Factory delegateFactory;

  public DownloadWorker_Factory_Impl(DownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ListenableWorker create(Context context, WorkerParameters parameters) {
    // All ten providers are resolved on every create call before construction, so a throwing
    // provider stops creation.
    var accountManager = delegateFactory.accountManagerProvider.get();
    var downloadRepository = delegateFactory.downloadRepositoryProvider.get();
    var downloadVideoRepository = delegateFactory.downloadVideoRepositoryProvider.get();
    var downloadManager = delegateFactory.downloadManagerProvider.get();
    var downloadHelper = delegateFactory.downloadHelperProvider.get();
    var settingsRepository = delegateFactory.settingsRepositoryProvider.get();
    var resourceReader = delegateFactory.resourceReaderProvider.get();
    var licenseDownloader = delegateFactory.licenseDownloaderProvider.get();
    var feedbackManager = delegateFactory.feedbackManagerProvider.get();
    var broadCastReceiverResolver = delegateFactory.broadCastReceiverResolverProvider.get();
      // Arguments follow the constructor's parameter order.
      return new DownloadWorker(context, parameters, accountManager, downloadRepository, downloadVideoRepository, downloadManager, downloadHelper, settingsRepository, resourceReader, licenseDownloader, feedbackManager, broadCastReceiverResolver);
  }
}
