/*
 * Holds the class name used as BindsModule's map key for TitleViewModel.
 */
package com.belroro.compose.video.title;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TitleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.video.title.TitleViewModel";

  /**
   * The typed field keeps that class in the build so the name resolves.
   */
  @KeepFieldType
  TitleViewModel keepFieldType;
}
