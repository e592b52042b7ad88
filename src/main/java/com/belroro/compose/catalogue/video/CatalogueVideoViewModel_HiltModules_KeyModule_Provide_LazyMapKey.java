/*
 * Names, as a string, the class that keys the video view model's entry in the key set map.
 */
package com.belroro.compose.catalogue.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CatalogueVideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.catalogue.video.CatalogueVideoViewModel";

  @KeepFieldType
  CatalogueVideoViewModel keepFieldType;
}
