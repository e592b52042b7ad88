/*
 * Holds the class-name key for KeyModule's key-set entry as a string, so matching it needs no
 * class loading.
 */
package com.belroro.compose.kids.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class KidsBannerLineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.kids.banner.KidsBannerLineViewModel";

  /**
   * Never assigned; it only keeps the KidsBannerLineViewModel type referenced.
   */
  @KeepFieldType
  KidsBannerLineViewModel keepFieldType;
}
