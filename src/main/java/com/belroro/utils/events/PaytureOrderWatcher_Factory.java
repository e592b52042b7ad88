package com.belroro.utils.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaytureOrderWatcher_Factory implements Factory {

  /**
   * Unscoped, so every call returns a new PaytureOrderWatcher.
   */
  @Override
  public final Object get() {
    return new PaytureOrderWatcher();
  }

  /**
   * Class initialisation creates the one shared factory lazily, once, and thread-safely.
   */
  public static final class InstanceHolder {
    private static final PaytureOrderWatcher_Factory INSTANCE = new PaytureOrderWatcher_Factory();
  }
}
