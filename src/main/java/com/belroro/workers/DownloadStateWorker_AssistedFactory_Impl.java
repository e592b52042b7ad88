/*
 * Fulfils the assisted factory by wrapping the provider holder once in
 * DownloadStateWorker_Factory_Impl. Every create call passes its context and parameters to that
 * wrapper and casts what it returns to DownloadStateWorker.
 */
package com.belroro.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadStateWorker_AssistedFactory_Impl implements DownloadStateWorker_AssistedFactory {
  public final DownloadStateWorker_Factory_Impl delegateFactory;

  public DownloadStateWorker_AssistedFactory_Impl(DownloadStateWorker_Factory delegateFactory) {
    this.delegateFactory = new DownloadStateWorker_Factory_Impl(delegateFactory);
  }

  @Override
  public final DownloadStateWorker create(Context context, WorkerParameters parameters) {
    return (DownloadStateWorker) delegateFactory.create(context, parameters);
  }
}
