package com.belroro.compose.showcases.lines.govtv;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLineGovTvViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private ShowcaseLineGovTvViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }

  /**
   * Compile-time constant: uses are inlined, so changing it needs dependents recompiled.
   */
  public static final int keyValue = 0;
}
