/*
 * Lets Hilt's WorkManager factory build DownloadStateWorker from runtime Context and
 * WorkerParameters.
 */
package com.belroro.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadStateWorker_AssistedFactory extends WorkerAssistedFactory<DownloadStateWorker> {
}
