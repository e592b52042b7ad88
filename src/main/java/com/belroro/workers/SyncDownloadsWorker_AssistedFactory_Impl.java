package com.belroro.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Dagger-generated implementation of the assisted interface; create(Context, WorkerParameters) is
 * its only entry point.
 */
@DaggerGenerated
public final class SyncDownloadsWorker_AssistedFactory_Impl implements SyncDownloadsWorker_AssistedFactory {
  @Override
  public final SyncDownloadsWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
