/*
 * Holds MainViewModel's fully qualified name as a string map key, so keying needs no class
 * loading; keepFieldType keeps the class referenced for shrinkers.
 */
package com.belroro.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.main.MainViewModel";

  @KeepFieldType
  MainViewModel keepFieldType;
}
