/*
 * Dagger factory for the Singleton-scoped DeepLinkEvent, which takes no dependencies. Because the
 * factory has no state, create() hands out one shared instance held in InstanceHolder, while get()
 * still constructs a new DeepLinkEvent on each call.
 */
package com.belroro.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeepLinkEvent_Factory implements Factory<DeepLinkEvent> {
  @Override
  public DeepLinkEvent get() {
    return newInstance();
  }

  public static DeepLinkEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkEvent newInstance() {
    return new DeepLinkEvent();
  }

  private static final class InstanceHolder {
    static final DeepLinkEvent_Factory INSTANCE = new DeepLinkEvent_Factory();
  }
}
