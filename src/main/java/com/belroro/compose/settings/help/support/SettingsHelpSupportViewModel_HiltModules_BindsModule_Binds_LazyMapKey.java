/*
 * Holds the view model map entry's class key as a string, so the map can be keyed without loading
 * SettingsHelpSupportViewModel.
 */
package com.belroro.compose.settings.help.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * IdentifierNameString lets the shrinker rewrite this name if the class is renamed, keeping the
 * key in step.
 */
@DaggerGenerated
@IdentifierNameString
public final class SettingsHelpSupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.help.support.SettingsHelpSupportViewModel";

  /**
   * Naming the type in a field keeps the class from being stripped.
   */
  @KeepFieldType
  SettingsHelpSupportViewModel keepFieldType;
}
