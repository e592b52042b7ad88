package com.belroro.compose.watching.purchases;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WatchingPurchasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, so callers inline it and need recompiling on change.
   */
  public static final int key = 0;
}
