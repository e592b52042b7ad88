package com.belroro.compose.video.season;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key constant for the view model binding.
 */
@DaggerGenerated
@IdentifierNameString
public final class SeasonsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Constant variable: javac inlines it, so dependents need recompiling when it changes.
   */
  public static final int keyId = 0;
}
