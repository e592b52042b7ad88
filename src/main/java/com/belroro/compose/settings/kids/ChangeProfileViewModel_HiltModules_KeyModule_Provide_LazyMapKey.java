/*
 * Holds the key set entry's class key as a string, identical to the BindsModule key, so both
 * entries refer to one view model.
 */
package com.belroro.compose.settings.kids;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lets the shrinker rewrite the name on renaming.
 */
@DaggerGenerated
@IdentifierNameString
public final class ChangeProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.kids.ChangeProfileViewModel";

  /**
   * Keeps the class from being stripped.
   */
  @KeepFieldType
  ChangeProfileViewModel keepFieldType;
}
