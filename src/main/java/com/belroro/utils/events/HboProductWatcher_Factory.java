/*
 * Dagger factory for the Singleton-scoped HboProductWatcher, which has no dependencies. The
 * factory is stateless, so create() always returns the one instance held by InstanceHolder, while
 * get() still calls newInstance each time.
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
public final class HboProductWatcher_Factory implements Factory<HboProductWatcher> {
  @Override
  public HboProductWatcher get() {
    return newInstance();
  }

  public static HboProductWatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HboProductWatcher newInstance() {
    return new HboProductWatcher();
  }

  /**
   * Initialized on first access, which the JVM performs exactly once.
   */
  private static final class InstanceHolder {
    static final HboProductWatcher_Factory INSTANCE = new HboProductWatcher_Factory();
  }
}
