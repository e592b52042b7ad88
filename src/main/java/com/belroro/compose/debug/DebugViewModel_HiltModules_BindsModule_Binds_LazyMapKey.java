/*
 * Holds the class-name key for BindsModule's view model map entry as a string, so the class need
 * not be loaded to match it.
 */
package com.belroro.compose.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.debug.DebugViewModel";

  /**
   * The field is never assigned; it only keeps the DebugViewModel type referenced.
   */
  @KeepFieldType
  DebugViewModel keepFieldType;
}
