package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshDownloadsWatcher_Factory implements Factory {
  /**
   * Unscoped, so every call returns a new RefreshDownloadsWatcher.
   */
  @Override
  public final Object get() {
    return new RefreshDownloadsWatcher();
  }

  /**
   * Class initialisation creates the one shared factory lazily, once, and thread-safely.
   */
  public static final class InstanceHolder {
    private static final RefreshDownloadsWatcher_Factory INSTANCE = new RefreshDownloadsWatcher_Factory();
  }
}
