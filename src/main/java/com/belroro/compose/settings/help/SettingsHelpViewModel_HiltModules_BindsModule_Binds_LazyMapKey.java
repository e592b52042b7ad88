/*
 * Holds the view model map entry's class key as a string, so the map can be keyed without loading
 * SettingsHelpViewModel.
 */
package com.belroro.compose.settings.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * IdentifierNameString lets the shrinker rewrite this name on renaming, keeping the key valid.
 */
@DaggerGenerated
@IdentifierNameString
public final class SettingsHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.help.SettingsHelpViewModel";

  /**
   * Naming the type in a field keeps the class from being stripped.
   */
  @KeepFieldType
  SettingsHelpViewModel keepFieldType;
}
