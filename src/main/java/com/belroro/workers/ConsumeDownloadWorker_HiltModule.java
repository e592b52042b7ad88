package com.belroro.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import com.belroro.ConsumeDownloadWorkerFactory;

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
    topLevelClass = ConsumeDownloadWorker.class
)
public interface ConsumeDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.belroro.workers.ConsumeDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ConsumeDownloadWorkerFactory factory);
}
