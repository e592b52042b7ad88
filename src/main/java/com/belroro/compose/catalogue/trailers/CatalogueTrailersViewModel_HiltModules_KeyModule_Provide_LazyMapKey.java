/*
 * Names, as a string, the class that keys the trailers view model's entry in the key set map.
 */
package com.belroro.compose.catalogue.trailers;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CatalogueTrailersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.catalogue.trailers.CatalogueTrailersViewModel";

  @KeepFieldType
  CatalogueTrailersViewModel keepFieldType;
}
