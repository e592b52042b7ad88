package com.belroro.widget.compose.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class GeoErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Static final int is inlined where read, so edits need dependent code recompiled.
   */
  public static final int key = 0;
}
