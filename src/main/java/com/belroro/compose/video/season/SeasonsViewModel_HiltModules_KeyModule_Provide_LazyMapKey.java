/*
 * Holds the class name used as KeyModule's key-set entry for SeasonsViewModel.
 */
package com.belroro.compose.video.season;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SeasonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.video.season.SeasonsViewModel";

  /**
   * A field of the view model's type keeps the class present so the string key matches it.
   */
  @KeepFieldType
  SeasonsViewModel keepFieldType;
}
