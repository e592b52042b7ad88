/*
 * Dagger factory for PlaybackChangeWatcher, which is Singleton-scoped and built without arguments.
 * Every create() call returns the same factory from InstanceHolder, which is created lazily the
 * first time that nested class is touched. get() delegates to newInstance and so allocates a new
 * watcher.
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
public final class PlaybackChangeWatcher_Factory implements Factory<PlaybackChangeWatcher> {
  @Override
  public PlaybackChangeWatcher get() {
    return newInstance();
  }

  public static PlaybackChangeWatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackChangeWatcher newInstance() {
    return new PlaybackChangeWatcher();
  }

  private static final class InstanceHolder {
    static final PlaybackChangeWatcher_Factory INSTANCE = new PlaybackChangeWatcher_Factory();
  }
}
