package com.belroro.compose.player.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PlayerSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Map key for the key module; the annotation marks it as a class identifier.
   */
  public static final int KEY = 0;
}
