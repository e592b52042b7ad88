/*
 * Dagger-made holder with no get method of its own; both providers are set once in the constructor
 * and are never replaced, since the fields are final.
 */
package com.belroro.workers;

import com.belroro.repositories.downloads.DownloadRepository;
import com.belroro.repositories.playback.PlayBackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Holds the providers of the worker's injected dependencies, in constructor order;
 * ConsumeDownloadWorker_Factory_Impl reads them on every create call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsumeDownloadWorker_Factory {
  public final Provider<PlayBackRepository> playBackRepositoryProvider;

  public final Provider<DownloadRepository> downloadRepositoryProvider;

  /**
   * Stores the providers without calling them, so neither repository is resolved until a worker is
   * built.
   */
  public ConsumeDownloadWorker_Factory(Provider<PlayBackRepository> playBackRepositoryProvider, Provider<DownloadRepository> downloadRepositoryProvider) {
    this.playBackRepositoryProvider = playBackRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }
}
