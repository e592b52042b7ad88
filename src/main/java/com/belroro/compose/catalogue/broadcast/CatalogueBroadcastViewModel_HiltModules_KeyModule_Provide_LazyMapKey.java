/*
 * String key naming CatalogueBroadcastViewModel for the KeyModule's lazy class-keyed key-set
 * entry; the typed field keeps that class referenced during shrinking.
 */
package com.belroro.compose.catalogue.broadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CatalogueBroadcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.catalogue.broadcast.CatalogueBroadcastViewModel";

  @KeepFieldType
  CatalogueBroadcastViewModel keepFieldType;
}
