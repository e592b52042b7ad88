/*
 * Creates NotificationWorker from the caller's context and work parameters plus a resource reader
 * taken from the delegate factory's provider.
 */
package com.belroro.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NotificationWorker_Factory_Impl implements NotificationWorker.Factory {
  public final NotificationWorker_Factory delegateFactory;

  public NotificationWorker_Factory_Impl(NotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ListenableWorker create(Context context, WorkerParameters parameters) {
    // The provider is queried once per create call, and this class does not keep the result.
    var resourceReader = delegateFactory.resourceReaderProvider.get();
      return new NotificationWorker(context, parameters, resourceReader);
  }
}
