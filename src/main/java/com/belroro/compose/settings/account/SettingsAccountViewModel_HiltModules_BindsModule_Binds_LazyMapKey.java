package com.belroro.compose.settings.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SettingsAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant: callers inline 0, so changing it requires recompiling them.
   */
  public static final int nameKey = 0;
}
