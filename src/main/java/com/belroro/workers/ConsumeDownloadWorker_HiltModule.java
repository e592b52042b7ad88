package com.belroro.workers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Empty module in SingletonComponent; OriginatingElement ties it to the named worker class.
 */
@Module
@InstallIn(
    SingletonComponent.class
)
@OriginatingElement(
    topLevelClass = ConsumeDownloadWorker.class
)
public interface ConsumeDownloadWorker_HiltModule {
}
