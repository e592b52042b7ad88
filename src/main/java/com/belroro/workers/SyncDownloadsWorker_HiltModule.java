package com.belroro.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import com.belroro.SyncDownloadsWorkerFactory;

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
    topLevelClass = SyncDownloadsWorker.class
)
public interface SyncDownloadsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.belroro.workers.SyncDownloadsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncDownloadsWorkerFactory factory);
}
