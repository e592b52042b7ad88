/*
 * Fulfils the assisted factory by wrapping the provider holder once in
 * SyncDownloadsWorker_Factory_Impl. Each create call passes the context and parameters to that
 * wrapper and casts what it returns to SyncDownloadsWorker.
 */
package com.belroro.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncDownloadsWorker_AssistedFactory_Impl implements SyncDownloadsWorker_AssistedFactory {
  public final SyncDownloadsWorker_Factory_Impl delegateFactory;

  public SyncDownloadsWorker_AssistedFactory_Impl(SyncDownloadsWorker_Factory delegateFactory) {
    this.delegateFactory = new SyncDownloadsWorker_Factory_Impl(delegateFactory);
  }

  @Override
  public final SyncDownloadsWorker create(Context context, WorkerParameters parameters) {
    return (SyncDownloadsWorker) delegateFactory.create(context, parameters);
  }
}
