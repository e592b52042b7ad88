/*
 * Names, as a string, the class that keys the collections view model's entry in the key set map.
 */
package com.belroro.compose.catalogue.collections;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CatalogueCollectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.catalogue.collections.CatalogueCollectionsViewModel";

  @KeepFieldType
  CatalogueCollectionsViewModel keepFieldType;
}
