package com.belroro.widget.compose.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class GeoErrorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant: callers inline this value, so changing it means recompiling them.
   */
  public static final int key = 0;
}
