/*
 * Keeps SettingsViewModel's class name as a string map key that an annotation-aware shrinker can
 * rewrite if it renames the class.
 */
package com.belroro.compose.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.SettingsViewModel";

  /**
   * Its type keeps the class from being stripped.
   */
  @KeepFieldType
  SettingsViewModel keepFieldType;
}
