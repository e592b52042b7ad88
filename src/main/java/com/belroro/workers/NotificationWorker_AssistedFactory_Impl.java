/*
 * Fulfils the assisted factory by wrapping the provider holder once in
 * NotificationWorker_Factory_Impl. Every create call forwards the context and parameters to that
 * wrapper and casts its result to NotificationWorker.
 */
package com.belroro.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NotificationWorker_AssistedFactory_Impl implements NotificationWorker_AssistedFactory {
  public final NotificationWorker_Factory_Impl delegateFactory;

  public NotificationWorker_AssistedFactory_Impl(NotificationWorker_Factory delegateFactory) {
    this.delegateFactory = new NotificationWorker_Factory_Impl(delegateFactory);
  }

  @Override
  public final NotificationWorker create(Context context, WorkerParameters parameters) {
    return (NotificationWorker) delegateFactory.create(context, parameters);
  }
}
