/*
 * Stores the speed view model's class name as the key-module map key string, with a field of the
 * same class type kept next to it.
 */
package com.belroro.compose.player.settings.speed;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PlayerSettingsSpeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.player.settings.speed.PlayerSettingsSpeedViewModel";

  @KeepFieldType
  PlayerSettingsSpeedViewModel keepFieldType;
}
