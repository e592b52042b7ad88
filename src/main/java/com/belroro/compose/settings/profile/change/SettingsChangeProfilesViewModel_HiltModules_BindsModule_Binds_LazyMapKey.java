package com.belroro.compose.settings.profile.change;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SettingsChangeProfilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, inlined into every class that reads it, so changing it means
   * recompiling them.
   */
  public static final int value = 0;
}
