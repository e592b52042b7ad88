/*
 * Dagger Factory for RootedDeviceViewModel's HiltViewModelMap.KeySet entry: get boxes the result
 * of provide, which forwards to KeyModule.provide and so returns true.
 */
package com.belroro.compose.errors.rooted_device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RootedDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance because the factory holds no state; the holder class defers
   * building it until first use.
   */
  public static RootedDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RootedDeviceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RootedDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RootedDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
