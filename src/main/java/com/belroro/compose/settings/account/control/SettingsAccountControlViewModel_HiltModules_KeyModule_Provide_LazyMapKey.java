/*
 * Keeps SettingsAccountControlViewModel's class name as a string map key that an annotation-aware
 * shrinker can rewrite if it renames the class.
 */
package com.belroro.compose.settings.account.control;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsAccountControlViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.account.control.SettingsAccountControlViewModel";

  /**
   * Its type keeps the class from being stripped.
   */
  @KeepFieldType
  SettingsAccountControlViewModel keepFieldType;
}
