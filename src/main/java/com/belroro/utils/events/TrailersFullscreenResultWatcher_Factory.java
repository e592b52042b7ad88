package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrailersFullscreenResultWatcher_Factory implements Factory {

  /**
   * Unscoped, so every call returns a new TrailersFullscreenResultWatcher.
   */
  @Override
  public final Object get() {
    return new TrailersFullscreenResultWatcher();
  }

  /**
   * Class initialisation creates the one shared, stateless factory lazily, once, and
   * thread-safely.
   */
  public static final class InstanceHolder {
    private static final TrailersFullscreenResultWatcher_Factory INSTANCE = new TrailersFullscreenResultWatcher_Factory();
  }
}
