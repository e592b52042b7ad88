package com.belroro.compose.showcases.lines.editors;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineEditorsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private ShowcaseLineEditorsViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }

  /**
   * Compile-time constant: uses are inlined, so changing it needs dependents recompiled.
   */
  public static final int keyValue = 0;
}
