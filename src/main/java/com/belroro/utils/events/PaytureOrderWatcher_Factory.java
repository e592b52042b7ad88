/*
 * Dagger factory for the dependency-free, Singleton-scoped PaytureOrderWatcher. create() hands
 * back one shared factory from InstanceHolder. Keeping a single watcher relies on the component's
 * scoping, because get() builds a new instance every time.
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
public final class PaytureOrderWatcher_Factory implements Factory<PaytureOrderWatcher> {
  @Override
  public PaytureOrderWatcher get() {
    return newInstance();
  }

  public static PaytureOrderWatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaytureOrderWatcher newInstance() {
    return new PaytureOrderWatcher();
  }

  private static final class InstanceHolder {
    static final PaytureOrderWatcher_Factory INSTANCE = new PaytureOrderWatcher_Factory();
  }
}
