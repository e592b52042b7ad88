package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HboProductWatcher_Factory implements Factory {

  /**
   * Unscoped, so every call returns a new HboProductWatcher.
   */
  @Override
  public final Object get() {
    return new HboProductWatcher();
  }

  /**
   * Class initialisation creates the one shared factory lazily and only once.
   */
  public static final class InstanceHolder {
    private static final HboProductWatcher_Factory INSTANCE = new HboProductWatcher_Factory();
  }
}
