/*
 * Holds the class-name key for BindsModule's view model map entry as a string, so the class need
 * not be loaded to match it.
 */
package com.belroro.compose.errors.pbo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PboErrorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.errors.pbo.PboErrorViewModel";

  /**
   * Never assigned; it only keeps the PboErrorViewModel type referenced.
   */
  @KeepFieldType
  PboErrorViewModel keepFieldType;
}
