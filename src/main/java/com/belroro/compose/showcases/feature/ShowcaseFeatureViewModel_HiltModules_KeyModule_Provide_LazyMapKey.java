/*
 * Holds the lazy map key for KeyModule's KeySet entry, given as a class name rather than a loaded
 * class.
 */
package com.belroro.compose.showcases.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseFeatureViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.showcases.feature.ShowcaseFeatureViewModel";

  /**
   * The declared type of this field keeps ShowcaseFeatureViewModel referenced, so the class named
   * in the key is not stripped.
   */
  @KeepFieldType
  ShowcaseFeatureViewModel keepFieldType;
}
