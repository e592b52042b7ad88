/*
 * Dagger factory for the Singleton-scoped RefreshDownloadsWatcher, which needs no collaborators.
 * create() reuses the single stateless factory in InstanceHolder, and get() constructs a watcher
 * through newInstance. The component's scoped provider is what limits the app to one watcher.
 */
package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RefreshDownloadsWatcher_Factory implements Factory<RefreshDownloadsWatcher> {
  @Override
  public RefreshDownloadsWatcher get() {
    return newInstance();
  }

  public static RefreshDownloadsWatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshDownloadsWatcher newInstance() {
    return new RefreshDownloadsWatcher();
  }

  private static final class InstanceHolder {
    static final RefreshDownloadsWatcher_Factory INSTANCE = new RefreshDownloadsWatcher_Factory();
  }
}
