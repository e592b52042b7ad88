/*
 * Holds the class name used as KeyModule's key-set entry for TrailersActivityViewModel.
 */
package com.belroro.compose.trailers.fullscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TrailersActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.trailers.fullscreen.TrailersActivityViewModel";

  /**
   * A field of the view model's type keeps the class present, so the string key still matches it.
   */
  @KeepFieldType
  TrailersActivityViewModel keepFieldType;
}
