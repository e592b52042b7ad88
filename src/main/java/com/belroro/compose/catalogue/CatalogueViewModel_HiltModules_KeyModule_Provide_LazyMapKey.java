/*
 * String key naming CatalogueViewModel for the KeyModule's lazy class-keyed key-set entry; the
 * typed field keeps that class referenced.
 */
package com.belroro.compose.catalogue;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CatalogueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.catalogue.CatalogueViewModel";

  @KeepFieldType
  CatalogueViewModel keepFieldType;
}
