/*
 * Holds the view model's fully qualified class name as a string map key, so the map needs no class
 * loading; keepFieldType keeps that class referenced for code shrinkers.
 */
package com.belroro.compose.kids.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class KidsHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.kids.home.KidsHomeViewModel";

  @KeepFieldType
  KidsHomeViewModel keepFieldType;
}
