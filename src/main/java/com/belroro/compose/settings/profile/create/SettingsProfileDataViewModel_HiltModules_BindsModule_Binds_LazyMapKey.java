package com.belroro.compose.settings.profile.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SettingsProfileDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, inlined into every class that reads it, so changing it means
   * recompiling them.
   */
  public static final int value = 0;
}
