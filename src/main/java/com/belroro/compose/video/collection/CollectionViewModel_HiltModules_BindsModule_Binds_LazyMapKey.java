/*
 * Holds the class name used as BindsModule's map key for CollectionViewModel.
 */
package com.belroro.compose.video.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CollectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.video.collection.CollectionViewModel";

  /**
   * The typed field keeps that class in the build so the name resolves.
   */
  @KeepFieldType
  CollectionViewModel keepFieldType;
}
