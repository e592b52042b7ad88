package com.belroro.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import com.belroro.DownloadStateWorkerFactory;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the worker's factory into HiltWorkerFactory's map under the worker's class name;
 * OriginatingElement ties it to the named worker class.
 */
@Module
@InstallIn(
    SingletonComponent.class
)
@OriginatingElement(
    topLevelClass = DownloadStateWorker.class
)
public interface DownloadStateWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.belroro.workers.DownloadStateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DownloadStateWorkerFactory factory);
}
