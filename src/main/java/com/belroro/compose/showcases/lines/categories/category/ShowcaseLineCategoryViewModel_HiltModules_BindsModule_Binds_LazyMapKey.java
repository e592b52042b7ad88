package com.belroro.compose.showcases.lines.categories.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineCategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private ShowcaseLineCategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }

  /**
   * Compile-time constant: uses are inlined, so changing it needs dependents recompiled.
   */
  public static final int keyValue = 0;
}
