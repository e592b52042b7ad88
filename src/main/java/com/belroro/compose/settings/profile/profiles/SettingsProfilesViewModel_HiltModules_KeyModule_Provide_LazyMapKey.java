package com.belroro.compose.settings.profile.profiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SettingsProfilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: callers inline the value, so changing it requires recompiling them.
   */
  public static final int MAP_KEY = 0;

  private SettingsProfilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
