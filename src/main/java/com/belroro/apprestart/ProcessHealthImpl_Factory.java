package com.belroro.apprestart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessHealthImpl_Factory implements Factory {
  @Override
  public final Object get() {
    // Returns a new ProcessHealthImpl on every call. This factory caches no instance.
    return new ProcessHealthImpl();
  }

  public static final class InstanceHolder {
    static {
      new ProcessHealthImpl_Factory();
    }
  }
}
