/*
 * Records the subtitles view model's fully qualified class name as the binds-module map key
 * string, with a field of that class type keeping the two linked.
 */
package com.belroro.compose.player.settings.subtitles;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PlayerSettingsSubtitlesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.player.settings.subtitles.PlayerSettingsSubtitlesViewModel";

  @KeepFieldType
  PlayerSettingsSubtitlesViewModel keepFieldType;
}
