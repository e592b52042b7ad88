package com.belroro.compose.trailers.fullscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key constant for the view model key provider.
 */
@DaggerGenerated
@IdentifierNameString
public final class TrailersActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Constant variable: javac inlines it, so dependents need recompiling when it changes.
   */
  public static final int keyId = 0;
}
