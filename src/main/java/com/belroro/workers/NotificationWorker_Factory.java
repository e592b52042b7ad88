package com.belroro.workers;

import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Holds the providers of the worker's injected dependencies, in constructor order;
 * NotificationWorker_Factory_Impl reads them on every create call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationWorker_Factory {
  public final Provider<ResourceReader> resourceReaderProvider;

  public NotificationWorker_Factory(Provider<ResourceReader> resourceReaderProvider) {
    this.resourceReaderProvider = resourceReaderProvider;
  }
}
