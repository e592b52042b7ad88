/*
 * Holds the class name used as BindsModule's map key for BroadcastCategoryViewModel.
 */
package com.belroro.compose.video.broadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BroadcastCategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.video.broadcast.BroadcastCategoryViewModel";

  /**
   * The typed field keeps that class in the build so the name still resolves.
   */
  @KeepFieldType
  BroadcastCategoryViewModel keepFieldType;
}
