package com.belroro.compose.general;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class GeneralViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: callers inline it, so changing it means recompiling them.
   */
  public static final int KEY = 0;
}
