package com.belroro.navigation.stack;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RootNavStackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: users inline 0, so changing it means recompiling them.
   */
  public static final int keyId = 0;
}
