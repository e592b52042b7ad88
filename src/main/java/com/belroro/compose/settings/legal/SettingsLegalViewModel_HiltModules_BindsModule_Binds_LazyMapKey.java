package com.belroro.compose.settings.legal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SettingsLegalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, inlined into any class that reads it, so changing it means recompiling
   * those readers.
   */
  public static final int value = 0;
}
