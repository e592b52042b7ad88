package com.belroro.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Dagger-generated assisted factory; create(Context, WorkerParameters) is its only entry point.
 */
@DaggerGenerated
public final class DownloadWorker_AssistedFactory_Impl implements DownloadWorker_AssistedFactory {
  @Override
  public final DownloadWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
