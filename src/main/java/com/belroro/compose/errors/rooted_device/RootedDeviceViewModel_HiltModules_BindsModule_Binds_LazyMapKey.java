package com.belroro.compose.errors.rooted_device;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RootedDeviceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant: callers inline it, so changing it means recompiling them.
   */
  public static final int KEY = 0;
}
