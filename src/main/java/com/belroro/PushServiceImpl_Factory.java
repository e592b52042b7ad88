/*
 * Creates PushServiceImpl, which has no dependencies. ScopeMetadata lists no scope, so every get()
 * builds a new instance.
 */
package com.belroro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushServiceImpl_Factory implements Factory<PushServiceImpl> {
  @Override
  public PushServiceImpl get() {
    return newInstance();
  }

  public static PushServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushServiceImpl newInstance() {
    return new PushServiceImpl();
  }

  /**
   * Holds the one shared factory; the class is initialized on the first create() call.
   */
  private static final class InstanceHolder {
    static final PushServiceImpl_Factory INSTANCE = new PushServiceImpl_Factory();
  }
}
