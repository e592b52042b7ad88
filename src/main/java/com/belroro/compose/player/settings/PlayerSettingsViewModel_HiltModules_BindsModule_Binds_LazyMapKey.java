/*
 * Holds the settings view model's fully qualified class name as a string, paired with a field of
 * that class type, so the name and the class stay linked.
 */
package com.belroro.compose.player.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PlayerSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.player.settings.PlayerSettingsViewModel";

  @KeepFieldType
  PlayerSettingsViewModel keepFieldType;
}
