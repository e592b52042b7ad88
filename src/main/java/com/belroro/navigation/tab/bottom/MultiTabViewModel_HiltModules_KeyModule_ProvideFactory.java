package com.belroro.navigation.tab.bottom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Every call returns the same shared Boolean.TRUE, so the result carries no per-call state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MultiTabViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
