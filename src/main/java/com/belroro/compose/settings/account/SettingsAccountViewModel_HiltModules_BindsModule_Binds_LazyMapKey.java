/*
 * Keeps SettingsAccountViewModel's class name as a string map key that an annotation-aware
 * shrinker can rewrite if it renames the class.
 */
package com.belroro.compose.settings.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.account.SettingsAccountViewModel";

  /**
   * Its type keeps the class from being stripped.
   */
  @KeepFieldType
  SettingsAccountViewModel keepFieldType;
}
