package com.belroro.compose.kids.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class KidsBannerLineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant: callers inline it, so changing it means recompiling them.
   */
  public static final int KEY = 0;
}
