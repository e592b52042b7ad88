package com.belroro.compose.watching.favourites;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WatchingFavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant, so callers inline it and need recompiling on change.
   */
  public static final int key = 0;
}
