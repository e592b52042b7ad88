package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaybackChangeWatcher_Factory implements Factory {

  /**
   * Unscoped, so every call returns a new PlaybackChangeWatcher.
   */
  @Override
  public final Object get() {
    return new PlaybackChangeWatcher();
  }

  /**
   * Class initialisation creates the one shared factory lazily, once, and thread-safely.
   */
  public static final class InstanceHolder {
    private static final PlaybackChangeWatcher_Factory INSTANCE = new PlaybackChangeWatcher_Factory();
  }
}
