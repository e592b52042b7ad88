/*
 * Names, as a string, the class that keys the TV view model's entry in the key set map.
 */
package com.belroro.compose.catalogue.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CatalogueTvViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.catalogue.tv.CatalogueTvViewModel";

  @KeepFieldType
  CatalogueTvViewModel keepFieldType;
}
