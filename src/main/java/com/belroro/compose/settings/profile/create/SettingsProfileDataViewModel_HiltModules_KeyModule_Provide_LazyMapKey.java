/*
 * Holds the lazy map key that KeyModule uses for SettingsProfileDataViewModel, as a class-name
 * string, so the key set can be keyed without loading the class.
 */
package com.belroro.compose.settings.profile.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsProfileDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * IdentifierNameString lets a code shrinker rewrite this string whenever it renames the class,
   * so the key still matches.
   */
  public static String lazyClassKeyName = "com.belroro.compose.settings.profile.create.SettingsProfileDataViewModel";

  /**
   * Referencing the type keeps the shrinker from stripping the class this key names.
   */
  @KeepFieldType
  SettingsProfileDataViewModel keepFieldType;
}
