/*
 * Dagger factory for the KeyModule binding that marks RootNavStackViewModel in Hilt's view model
 * key set. Every path ends in KeyModule.provide, so the value is always true.
 */
package com.belroro.navigation.stack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RootNavStackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the primitive true into a Boolean.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static RootNavStackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RootNavStackViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first create call, so one shared instance is built
   * lazily and reused.
   */
  private static final class InstanceHolder {
    static final RootNavStackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RootNavStackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
