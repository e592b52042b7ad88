package com.belroro.compose.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: callers inline it, so changing it means recompiling them.
   */
  public static final int KEY = 0;
}
