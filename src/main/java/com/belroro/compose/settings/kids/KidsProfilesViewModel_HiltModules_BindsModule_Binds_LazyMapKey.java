/*
 * Holds the view model map entry's class key as a string, so the map can be keyed without loading
 * KidsProfilesViewModel.
 */
package com.belroro.compose.settings.kids;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * IdentifierNameString lets the shrinker rewrite this name on renaming, keeping the key valid.
 */
@DaggerGenerated
@IdentifierNameString
public final class KidsProfilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.settings.kids.KidsProfilesViewModel";

  /**
   * Naming the type in a field keeps the class from being stripped.
   */
  @KeepFieldType
  KidsProfilesViewModel keepFieldType;
}
