/*
 * Adapts the generated ConsumeDownloadWorker_Factory to the worker's Factory interface. The caller
 * supplies the context and work parameters, and the playback and download repositories come from
 * the delegate's providers.
 */
package com.belroro.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConsumeDownloadWorker_Factory_Impl implements ConsumeDownloadWorker.Factory {
  public final ConsumeDownloadWorker_Factory delegateFactory;

  public ConsumeDownloadWorker_Factory_Impl(ConsumeDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ListenableWorker create(Context context, WorkerParameters parameters) {
    // Both providers are read on every create call, so each worker receives whatever instances the
    // providers return at that moment.
    var playBackRepository = delegateFactory.playBackRepositoryProvider.get();
    var downloadRepository = delegateFactory.downloadRepositoryProvider.get();
      return new ConsumeDownloadWorker(context, parameters, playBackRepository, downloadRepository);
  }
}
