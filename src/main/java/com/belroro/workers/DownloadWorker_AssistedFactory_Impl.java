/*
 * Fulfils the assisted factory by wrapping the provider holder once in
 * DownloadWorker_Factory_Impl. Each create call forwards its context and parameters to the wrapper
 * and casts the result to DownloadWorker.
 */
package com.belroro.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadWorker_AssistedFactory_Impl implements DownloadWorker_AssistedFactory {
  public final DownloadWorker_Factory_Impl delegateFactory;

  public DownloadWorker_AssistedFactory_Impl(DownloadWorker_Factory delegateFactory) {
    this.delegateFactory = new DownloadWorker_Factory_Impl(delegateFactory);
  }

  @Override
  public final DownloadWorker create(Context context, WorkerParameters parameters) {
    return (DownloadWorker) delegateFactory.create(context, parameters);
  }
}
