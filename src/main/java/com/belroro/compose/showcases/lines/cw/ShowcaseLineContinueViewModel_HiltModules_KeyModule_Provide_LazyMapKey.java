package com.belroro.compose.showcases.lines.cw;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineContinueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private ShowcaseLineContinueViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }

  /**
   * Compile-time constant: uses are inlined, so changing it needs dependents recompiled.
   */
  public static final int keyValue = 0;
}
