package com.belroro.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Dagger-generated implementation of the assisted interface; create(Context, WorkerParameters) is
 * its only entry point.
 */
@DaggerGenerated
public final class NotificationWorker_AssistedFactory_Impl implements NotificationWorker_AssistedFactory {
  @Override
  public final NotificationWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
