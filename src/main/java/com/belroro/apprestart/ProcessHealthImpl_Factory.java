/*
 * Creates ProcessHealthImpl, which has no dependencies. create always returns the single shared
 * factory held by InstanceHolder, and get() builds a new ProcessHealthImpl on each call because
 * ScopeMetadata lists no scope.
 */
package com.belroro.apprestart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessHealthImpl_Factory implements Factory<ProcessHealthImpl> {
  @Override
  public ProcessHealthImpl get() {
    return newInstance();
  }

  public static ProcessHealthImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProcessHealthImpl newInstance() {
    return new ProcessHealthImpl();
  }

  private static final class InstanceHolder {
    static final ProcessHealthImpl_Factory INSTANCE = new ProcessHealthImpl_Factory();
  }
}
