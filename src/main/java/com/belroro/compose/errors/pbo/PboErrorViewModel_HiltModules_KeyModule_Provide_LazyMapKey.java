package com.belroro.compose.errors.pbo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PboErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: callers inline it, so changing it means recompiling them.
   */
  public static final int KEY = 0;
}
