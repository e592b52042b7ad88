package com.belroro.compose.settings.purchases;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SettingsPurchasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant: callers inline the value, so changing it requires recompiling them.
   */
  public static final int MAP_KEY = 0;

  private SettingsPurchasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
