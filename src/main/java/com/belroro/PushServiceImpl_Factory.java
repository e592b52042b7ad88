package com.belroro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushServiceImpl_Factory implements Factory {
  @Override
  public final Object get() {
    // Returns a new PushServiceImpl on every call. This factory caches nothing.
    return new PushServiceImpl();
  }

  public static final class InstanceHolder {
    static {
      new PushServiceImpl_Factory();
    }
  }
}
