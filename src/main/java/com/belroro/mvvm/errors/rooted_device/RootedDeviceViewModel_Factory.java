/*
 * Builds a RootedDeviceViewModel, which takes no dependencies. For that reason create hands out
 * one shared factory kept in a nested holder class.
 */
package com.belroro.mvvm.errors.rooted_device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RootedDeviceViewModel_Factory implements Factory {
  public static RootedDeviceViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    return new RootedDeviceViewModel();
  }

  /**
   * Class initialization sets INSTANCE the first time the holder is used, which is the first
   * create call.
   */
  public static final class InstanceHolder {
    public static final RootedDeviceViewModel_Factory INSTANCE = new RootedDeviceViewModel_Factory();
  }
}
