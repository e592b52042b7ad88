/*
 * Dagger factory for TrailersFullscreenResultWatcher, a Singleton-scoped type with no
 * dependencies. Since the factory has no state, create() returns the shared INSTANCE from the
 * lazily loaded InstanceHolder rather than allocating. get() calls newInstance, so a new watcher
 * is made on each call.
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
public final class TrailersFullscreenResultWatcher_Factory implements Factory<TrailersFullscreenResultWatcher> {
  @Override
  public TrailersFullscreenResultWatcher get() {
    return newInstance();
  }

  public static TrailersFullscreenResultWatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrailersFullscreenResultWatcher newInstance() {
    return new TrailersFullscreenResultWatcher();
  }

  private static final class InstanceHolder {
    static final TrailersFullscreenResultWatcher_Factory INSTANCE = new TrailersFullscreenResultWatcher_Factory();
  }
}
