/*
 * Fulfils the assisted factory by wrapping the provider holder once in
 * ConsumeDownloadWorker_Factory_Impl. Each create call forwards the context and parameters to that
 * wrapper and casts the result to the worker type.
 */
package com.belroro.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConsumeDownloadWorker_AssistedFactory_Impl implements ConsumeDownloadWorker_AssistedFactory {
  public final ConsumeDownloadWorker_Factory_Impl delegateFactory;

  public ConsumeDownloadWorker_AssistedFactory_Impl(ConsumeDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = new ConsumeDownloadWorker_Factory_Impl(delegateFactory);
  }

  @Override
  public final ConsumeDownloadWorker create(Context context, WorkerParameters parameters) {
    return (ConsumeDownloadWorker) delegateFactory.create(context, parameters);
  }
}
