package com.belroro.dialogs.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PinCodeDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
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
      new PinCodeDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
