package com.belroro.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  /**
   * Always returns the shared Boolean.TRUE, so repeated calls yield the identical object.
   */
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Creates the factory when the holder class is loaded; the instance is not kept.
    static {
      new BaseScreenViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
